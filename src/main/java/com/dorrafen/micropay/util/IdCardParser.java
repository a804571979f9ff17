/*
 * Finds the province-level birthplace of an 18-character ID number from its first two characters,
 * using a table built once in the static initializer. parse checks only the length and that
 * two-character prefix; it does not validate the rest of the number.
 */
package com.dorrafen.micropay.util;

import java.util.HashMap;
import java.util.Map;

/***
 * 身份证号码解析：出生地（省级）
 */
public final class IdCardParser {

    /**
     * 行政区划代码前两位 → 省级名称
     */
    private static final Map<String, String> PROVINCES = new HashMap<String, String>();

    static {
        String[] codes = { "11北京市", "12天津市", "13河北省", "14山西省", "15内蒙古自治区",
                "21辽宁省", "22吉林省", "23黑龙江省", "31上海市", "32江苏省", "33浙江省",
                "34安徽省", "35福建省", "36江西省", "37山东省", "41河南省", "42湖北省",
                "43湖南省", "44广东省", "45广西壮族自治区", "46海南省", "50重庆市",
                "51四川省", "52贵州省", "53云南省", "54西藏自治区", "61陕西省", "62甘肃省",
                "63青海省", "64宁夏回族自治区", "65新疆维吾尔自治区", "71台湾省",
                "81香港特别行政区", "82澳门特别行政区" };
        for (String code : codes) {
            // Each entry is a two-digit code followed by a name, so 11北京市 maps 11 to 北京市.
            PROVINCES.put(code.substring(0, 2), code.substring(2));
        }
    }

    private IdCardParser() {
    }

    /**
     * @param certNo 18位身份证号码
     * @return 身份证信息
     * @throws IllegalArgumentException 号码长度或地区码不对
     */
    public static IdCardInfo parse(String certNo) {
        // Null and any length other than 18 are rejected first, so the substring below cannot go
        // out of range.
        if (certNo == null || certNo.length() != 18) {
            throw new IllegalArgumentException("身份证号码应为18位");
        }
        // A prefix missing from the table, such as 99, gives null and is reported as a bad region
        // code.
        String birthplace = PROVINCES.get(certNo.substring(0, 2));
        if (birthplace == null) {
            throw new IllegalArgumentException("身份证号码地区码错误");
        }
        IdCardInfo info = new IdCardInfo();
        info.setBirthplace(birthplace);
        return info;
    }
}

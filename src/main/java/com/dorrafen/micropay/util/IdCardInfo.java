package com.dorrafen.micropay.util;

/***
 * 身份证信息
 */
final public class IdCardInfo
{
    private String birthplace;
    private String birthday;
    private String gender;
    private String cardNo;
    public final String getBirthplace()
    {
        return this.birthplace;
    }

    public final void setCardNo(final String _v){
        this.cardNo = _v;
    }
    
    public final void setGender(final String _v){
        this.gender = _v;
    }

    public final void setBirthday(final String _v)
    {
        this.birthday = _v;
    }

    
    public final void setBirthplace(final String _v)
    {
        this.birthplace = _v;
    }

    @Override
    public final String toString()
    {
        return String.format("IdCardInfo: {cardNo:%s, gender:%s, birthday:%s, birthplace:%s}", this.cardNo, this.gender, this.birthday, this.birthplace);
    }

}

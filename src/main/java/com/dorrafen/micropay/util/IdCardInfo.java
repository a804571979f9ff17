/*
 * Holds an ID card's number, gender, birthday and birthplace as strings, each set separately.
 * Birthplace is the only field with a getter. toString prints all four, showing null for any that
 * was never set.
 */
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

    public final void setCardNo(final String cardNo){
        this.cardNo = cardNo;
    }
    
    public final void setGender(final String gender){
        this.gender = gender;
    }

    public final void setBirthday(final String birthday)
    {
        this.birthday = birthday;
    }

    
    public final void setBirthplace(final String birthplace)
    {
        this.birthplace = birthplace;
    }

    @Override
    public final String toString()
    {
        return String.format("IdCardInfo: {cardNo:%s, gender:%s, birthday:%s, birthplace:%s}", this.cardNo, this.gender, this.birthday, this.birthplace);
    }

}

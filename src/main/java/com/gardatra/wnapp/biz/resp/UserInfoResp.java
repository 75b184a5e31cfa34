/*
 * Profile response with a string status code, nickname, birthday, gender, avatar address, points
 * and mobile number. It implements Serializable and has setters for every field except msgcode, so
 * a profile can be changed in place after edits and carried in a Bundle.
 */
package com.gardatra.wnapp.biz.resp;

import java.io.Serializable;

/**
 * 用户信息：msgcode 为字符串，"1" 表示成功
 */
public class UserInfoResp implements Serializable {

    private String msgcode;
    private String nickname;
    // 生日，格式 y-M-d
    private String birstday;
    // M：男，F：女
    private String gender;
    // 头像地址
    private String image;
    private int integral;
    private String mobile;

    public String getMsgcode() {
        return msgcode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirstday() {
        return birstday;
    }

    /**
     * Nothing here checks that the value follows the y-M-d form.
     */
    public void setBirstday(String birstday) {
        this.birstday = birstday;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Nothing here limits the value to M or F.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIntegral() {
        return integral;
    }

    /**
     * Overwrites the stored points locally; nothing here refetches them.
     */
    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

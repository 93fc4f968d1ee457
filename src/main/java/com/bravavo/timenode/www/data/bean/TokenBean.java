/*
 * Plain Serializable holder for the token and rongToken strings, used as the reply type of
 * perfectPhone in HttpDataSourceImpl, with no logic beyond getters and setters.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;

/**
 * 完善手机号后的登录凭证
 */
public class TokenBean implements Serializable {

    private String token;
    private String rongToken;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }
}

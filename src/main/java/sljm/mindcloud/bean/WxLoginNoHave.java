/*
 * Holds a map object under data with token fields named in snake_case, unlike the camelCase used
 * elsewhere; every nested type implements Serializable so the whole object can be serialized.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;

public class WxLoginNoHave implements Serializable {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean implements Serializable {

        public MapBean map;

        public static class MapBean implements Serializable {

            public String unionid;
            public String refresh_token;
            public String access_token;
            public int expires_in;
            public String openid;
            public String scope;

        }
    }
}

/*
 * Mutable holder for a configuration reply: a message, a string-to-string map, a numeric code and
 * two int values, each read and written through plain getters and setters. SUCCESSCODE, ERRORCODE
 * and USEREXISTCODE give named values to compare the code field against.
 */
package yuedu.lkeasd.book.entity;

import java.util.Map;

public class AdConfigModel {
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;

    private String msg;
    /**
     * getObj hands back this same map reference, so a caller that changes the returned map changes
     * this model too.
     */
    private Map<String,String> obj;
    private int code;

    private int vacation;
    private int closeAd;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}

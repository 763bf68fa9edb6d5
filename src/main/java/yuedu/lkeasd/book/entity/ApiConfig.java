/*
 * Holds string constants for a remote API: per its own comment, baseUrl is the base that each
 * relative endpoint path below is joined to.
 */
package yuedu.lkeasd.book.entity;

/**
 * The endpoint paths have no leading slash because baseUrl already ends in one, so plain
 * concatenation gives a well-formed URL.
 */
public class ApiConfig {
    //拼接的主域名
    public static final String baseUrl="https://203.0.113.10/m/";

    //注册
    public static final String register = "api/doRegister";

    //登陆接口
    public static final String login = "api/dologin";

    //查询配置参数
    public static final String queryConfigByKey = "api/queryConfigByKey";

    //查询vip参数
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";

    //注销账户
    public static final String delAccount = "api/delAccount";

    //修改密码
    public static final String modifyPw = "api/updatePsw";

    //修改vip
    public static final String modifyVip = "api/updateVip";
}

package yuedu.lkeasd.book.entity;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal persists these public fields; every value, score and popularity included, is kept as a
 * String.
 */
public class YouxiModel extends LitePalSupport {

    //系统ID
    public String sysId;
    //图片
    public String image;
    //标题
    public String title;
    //标签
    public String biaoqian;
    //画面
    public String huamian;
    //运营商
    public String yunyingshang;
    //人气
    public String renqi;
    //评分
    public String score;
    //类型
    public String type;
}

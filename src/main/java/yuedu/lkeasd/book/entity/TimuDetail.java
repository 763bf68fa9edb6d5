/*
 * A LitePal-backed record that pairs a content string with its answer and is saved and loaded
 * through LitePalSupport.
 */
package yuedu.lkeasd.book.entity;

import org.litepal.crud.LitePalSupport;

public final class TimuDetail extends LitePalSupport {

    private String content;
    private String answer;

    /**
     * The no-arg form starts both fields as empty strings, not null, so the getters return
     * non-null values until a setter stores null.
     */
    public TimuDetail() {
        this("", "");
    }

    public TimuDetail(String content, String answer) {
        super();
        this.content = content;
        this.answer = answer;
    }

    public final String getAnswer() {
        return answer;
    }

    public final String getContent() {
        return content;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setContent(String content) {
        this.content = content;
    }
}

/*
 * Event that carries one int position; setPos returns this, so calls can be chained.
 */
package yuedu.lkeasd.book.entity;

public class OnpenCameraEvent {
    public int pos;

    public OnpenCameraEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public OnpenCameraEvent setPos(int pos) {
        this.pos = pos;
        return this;
    }
}

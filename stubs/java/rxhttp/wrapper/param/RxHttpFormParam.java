// Stand-in for the app's HTTP request library (not served): the form POST builder, see RxHttp.
package rxhttp.wrapper.param;

public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String path) {
        super(path);
    }

    /**
     * Adds a form field.
     */
    public RxHttpFormParam add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }
}

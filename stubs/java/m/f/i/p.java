// Stand-in for the app's HTTP request library (not served): the form POST builder, see r.
package m.f.i;

public class p extends r {

    private p(String path) {
        super(path);
    }

    public static p n(String path) {
        return new p(path);
    }

    /**
     * Adds a form field.
     */
    public p d(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }
}

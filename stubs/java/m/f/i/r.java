// Stand-in for the app's HTTP request library (not served): a form POST to the base URL + path with
// OkHttp whose JSON reply Gson parses into the class given to b(...).
package m.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import yuedu.lkeasd.book.entity.ApiConfig;

public class r {
    /**
     * The system property that points the requests at another server than ApiConfig.baseUrl.
     */
    public static final String BASE_URL_PROPERTY = "api.baseUrl";
    private static final OkHttpClient client = new OkHttpClient();

    private final String path;
    protected final FormBody.Builder form = new FormBody.Builder();
    private Class<?> type;

    r(String path) {
        this.path = path;
    }

    public r b(Class<?> type) {
        this.type = type;
        return this;
    }

    /**
     * The request, run when the returned f_2 is subscribed and dropped once the scope's owner is
     * destroyed.
     */
    public f_2 g(h_2 scope) {
        return new f_2(Observable.fromCallable(this::execute), scope);
    }

    private Object execute() throws IOException {
        Request request = new Request.Builder()
                .url(System.getProperty(BASE_URL_PROPERTY, ApiConfig.baseUrl) + path)
                .post(form.build())
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return new Gson().fromJson(response.body().string(), type);
        }
    }
}

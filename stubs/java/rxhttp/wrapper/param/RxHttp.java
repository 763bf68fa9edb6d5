// Stand-in for the app's HTTP request library (not served): a form POST to the base URL + path with
// OkHttp whose JSON reply Gson parses into the class given to asClass(...).
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import yuedu.lkeasd.book.entity.ApiConfig;

public class RxHttp {
    /**
     * The system property that points the requests at another server than ApiConfig.baseUrl.
     */
    public static final String BASE_URL_PROPERTY = "api.baseUrl";
    private static final OkHttpClient client = new OkHttpClient();

    private final String path;
    protected final FormBody.Builder form = new FormBody.Builder();

    RxHttp(String path) {
        this.path = path;
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(path);
    }

    /**
     * The request, run on an IO thread when the returned Observable is subscribed.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> execute(type)).subscribeOn(Schedulers.io());
    }

    private <T> T execute(Class<T> type) throws IOException {
        Request request = new Request.Builder()
                .url(System.getProperty(BASE_URL_PROPERTY, ApiConfig.baseUrl) + path)
                .post(form.build())
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // A failing status gives a plain IOException here, where the library throws its
                // own HttpStatusCodeException.
                throw new IOException("HTTP " + response.code());
            }
            return new Gson().fromJson(response.body().string(), type);
        }
    }
}

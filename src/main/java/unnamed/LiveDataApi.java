/* The CameraX LiveData host API (observe / removeObservers / getValue) and its channels' codec. */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class LiveDataApi {
    public interface CodecProvider {
        MessageCodec getCodec();
    }

    /** A LiveData: observers get every new value, and the current one when they start observing. */
    public static final class Live {
        private Object value;
        private final List<Consumer<Object>> observers = new ArrayList<>();

        public void setValue(Object newValue) {
            value = newValue;
            for (Consumer<Object> o : new ArrayList<>(observers)) o.accept(newValue);
        }
    }

    public final CodecProvider codecProvider;

    public LiveDataApi(CodecProvider codecProvider) { this.codecProvider = codecProvider; }

    public void observe(Live data, Consumer<Object> observer) {
        data.observers.add(observer);
        if (data.value != null) observer.accept(data.value);
    }

    public void removeObservers(Live data) { data.observers.clear(); }

    public Object getValue(Live data) { return data.value; }
}

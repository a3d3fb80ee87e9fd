package unnamed;

import java.util.ArrayList;

// Collects items and builds an immutable Result2 of them.
public final class ResponseBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ResponseBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public Result2 build() {
        return new Result2(items);
    }
}

package unnamed;

import java.util.ArrayList;

// Collects items and builds an immutable Response of them.
public final class ResponseBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ResponseBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public Response build() {
        return new Response(items);
    }
}

package unnamed;

import java.util.List;

// What a ResponseBuilder built: its items in the order added.
public final class Response {
    public final List<Object> items;

    public Response(List<Object> items) {
        this.items = List.copyOf(items);
    }
}

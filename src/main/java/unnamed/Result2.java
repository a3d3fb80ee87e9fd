package unnamed;

import java.util.List;

// What a ResponseBuilder built: its items in the order added.
public final class Result2 {
    public final List<Object> items;

    public Result2(List<Object> items) {
        this.items = List.copyOf(items);
    }
}

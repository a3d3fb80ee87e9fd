/*
 * Serves one kind of channel message, chosen by kind when the handler is built. Kind 0 passes an
 * identifier and the binding's asset host to the binding callback, kind 1 lists asset entries
 * under a path, and any other kind builds a file path inside the loader's assets directory. Each
 * branch sends exactly one reply through the callback. On success the reply is a one-element list.
 * A failure inside the try block becomes a three-element error list instead.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class FileOperationHandler implements MessageHandler {
    /**
     * Picks the branch in execute: 0, 1, or any other value for the path-building default.
     */
    public final int kind;
    public final PluginState state;

    public FileOperationHandler(PluginState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void execute(Object message, ReplyCallback reply) {
        switch (kind) {
            case 0:
                {
                    // The first element must be a Long. A null or another type throws here, before
                    // the try, so the exception reaches the caller instead of becoming an error
                    // reply.
                    Object first = ((List) message).get(0);
                    long identifier = (Long) first;
                    List result;
                    try {
                        PluginBinding binding = state.binding;
                        binding.callback.accept(identifier, binding.assetHost);
                        // A successful reply is a one-element list holding null.
                        result = Collections.singletonList(null);
                    } catch (Throwable th) {
                        // ChannelError is reported as its code, message and details, in that
                        // order.
                        if (th instanceof ChannelError) {
                            Object[] values = new Object[3];
                            ChannelError error = (ChannelError) th;
                            String errorMessage = error.errorMessage;
                            Object details = error.details;
                            values[0] = error.code;
                            values[1] = errorMessage;
                            values[2] = details;
                            result = Arrays.asList(values);
                        } else {
                            // Any other throwable becomes three strings: its simple class name,
                            // its toString, and one line with its cause and stack trace.
                            result = Arrays.asList(new String[]{th.getClass().getSimpleName(), th.toString(),
                                    StringConcat.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                        }
                    }
                    // Sent once, whether it holds the result or the error triple.
                    reply.send(result);
                    return;
                }
            case 1:
                {
                    // The arguments are an asset host, then a path. Null arguments throw outside
                    // the try, so they are not turned into error replies.
                    List arguments = (List) message;
                    Object first = arguments.get(0);
                    Objects.requireNonNull(first);
                    AssetHost host = (AssetHost) first;
                    Object second = arguments.get(1);
                    Objects.requireNonNull(second);
                    String path = (String) second;
                    List result;
                    try {
                        Objects.requireNonNull(state);
                        List entries;
                        try {
                            // AssetManager.list may return null, which becomes an empty list. An
                            // IOException is rethrown as a RuntimeException carrying only its
                            // message, then reported through the generic three-string branch.
                            String[] names = host.assetManager.list(path);
                            entries = names == null ? new ArrayList<>() : Arrays.asList(names);
                        } catch (IOException e) {
                            throw new RuntimeException(e.getMessage());
                        }
                        // The whole entry list is the single element, for example [["a.txt",
                        // "b.txt"]] for a folder holding two files.
                        result = Collections.singletonList(entries);
                    } catch (Throwable th) {
                        if (th instanceof ChannelError) {
                            Object[] values = new Object[3];
                            ChannelError error = (ChannelError) th;
                            String errorMessage = error.errorMessage;
                            Object details = error.details;
                            values[0] = error.code;
                            values[1] = errorMessage;
                            values[2] = details;
                            result = Arrays.asList(values);
                        } else {
                            result = Arrays.asList(new String[]{th.getClass().getSimpleName(), th.toString(),
                                    StringConcat.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                        }
                    }
                    reply.send(result);
                    return;
                }
            default:
                {
                    // Same argument shape and null handling as kind 1.
                    List arguments = (List) message;
                    Object first = arguments.get(0);
                    Objects.requireNonNull(first);
                    AssetHost host = (AssetHost) first;
                    Object second = arguments.get(1);
                    Objects.requireNonNull(second);
                    String path = (String) second;
                    List result;
                    try {
                        Objects.requireNonNull(state);
                        // Joins the assets directory and the path with the platform separator; on
                        // Android "dir" and "img/a.png" give "dir/img/a.png". A null link in the
                        // host chain throws inside the try and becomes an error reply.
                        result = Collections.singletonList(host.loaderHolder.loader.settings.assetsDirectory + File.separator + path);
                    } catch (Throwable th) {
                        if (th instanceof ChannelError) {
                            Object[] values = new Object[3];
                            ChannelError error = (ChannelError) th;
                            String errorMessage = error.errorMessage;
                            Object details = error.details;
                            values[0] = error.code;
                            values[1] = errorMessage;
                            values[2] = details;
                            result = Arrays.asList(values);
                        } else {
                            result = Arrays.asList(new String[]{th.getClass().getSimpleName(), th.toString(),
                                    StringConcat.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                        }
                    }
                    reply.send(result);
                    return;
                }
        }
    }
}

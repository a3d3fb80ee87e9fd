/*
 * Routes channel messages to the functions plugin, picking the behaviour by the handler id fixed
 * at construction. A call hands the argument map to a task on the shared cached thread pool and
 * replies only when that task's completion source finishes. A stream builds a named stream channel
 * on the registry's messenger, feeds it through a sink made from the same map, and replies at
 * once.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

public final class FunctionsMessageHandler implements ChannelMessageHandler {

   public final int handlerId;
   /**
    * Cast to FunctionsPlugin in both branches, so any other holder throws ClassCastException when
    * a message arrives.
    */
   public final PluginHolder plugin;

   public FunctionsMessageHandler(PluginHolder plugin, int handlerId) {
      this.handlerId = handlerId;
      this.plugin = plugin;
   }

   @Override
   public final void handle(Object message, ReplyCallback reply) {
      int id = this.handlerId;
      PluginHolder pluginHolder = this.plugin;
      // id 0 runs a function call in the background; any other id registers an event stream channel
      switch (id) {
         case 0:
            // The message must be a list whose first element is the argument map.
            Map map = (Map) ((List) message).get(0);
            ReplyWrapper replyWrapper = new ReplyWrapper(reply, 1);
            FunctionsPlugin functionsPlugin = (FunctionsPlugin) pluginHolder;
            Objects.requireNonNull(functionsPlugin);
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            FlutterFirebasePlugin.cachedThreadPool.execute(new FunctionCallTask(functionsPlugin, map, taskCompletionSource, 29));
            Task task = taskCompletionSource.getTask();
            // The reply comes from this listener, so a source that never completes never replies.
            task.addOnCompleteListener(new TaskCompleteCallback(replyWrapper, 12));
            return;
         default:
            Map map2 = (Map) ((List) message).get(0);
            ReplyWrapper replyWrapper2 = new ReplyWrapper(reply, 0);
            FunctionsPlugin functionsPlugin2 = (FunctionsPlugin) pluginHolder;
            Objects.requireNonNull(functionsPlugin2);
            Object eventChannelId = map2.get("eventChannelId");
            // A missing eventChannelId fails here, before any channel exists.
            Objects.requireNonNull(eventChannelId);
            // Example: id "abc" gives "plugins.flutter.io/firebase_functions/abc".
            String channelName = "plugins.flutter.io/firebase_functions/".concat((String) eventChannelId);
            FunctionsRegistry functionsRegistry = functionsPlugin2.registry;
            ChannelMessenger messenger = functionsRegistry.messenger;
            StreamChannel streamChannel = new StreamChannel(messenger, channelName);
            FunctionsStreamSink streamSink = FunctionsPlugin.createSink(map2);
            streamChannel.setHandler(new StreamListener(streamSink, 2));
            // The handler is already attached, so the caller can listen as soon as this reply
            // arrives.
            replyWrapper2.invoke(ResultBox.success(Unit.INSTANCE));
            return;
      }
   }
}

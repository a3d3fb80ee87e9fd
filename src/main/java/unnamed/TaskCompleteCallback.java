/* Hands a finished cloud-function Task to the reply: its result, or its error as a firebase_functions ChannelError. */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteCallback implements OnCompleteListener<Object> {
    public final ReplyWrapper reply;
    public final int kind;

    public TaskCompleteCallback(ReplyWrapper reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) reply.invoke(ResultBox.success(task.getResult()));
        else reply.invoke(ResultBox.failure(FunctionsPlugin.toChannelError(task.getException())));
    }
}

/*
 * Binds three LiveData message channels (observe, removeObservers, getValue) on one messenger, all
 * sharing one codec.
 */
package unnamed;

public abstract class LiveDataChannels{
	public static void setUp(BinaryMessenger binaryMessenger, LiveDataApi api){
		// The codec comes from the api's provider, or from Fallback(3) when api is null.
		MessageCodec codec = api!=null?api.codecProvider.getCodec():new Fallback(3);
		MessageChannel channel = new MessageChannel(binaryMessenger,"dev.flutter.pigeon.camera_android_camerax.LiveData.observe",codec,null,4);

		// The handler's second argument (0, 1 or 2) selects the operation it serves. A null api
		// clears the handler, so the channel stops answering.
		if(api!=null) channel.setMessageHandler(new LiveDataHandler(api,0));
		else channel.setMessageHandler(null);

		channel = new MessageChannel(binaryMessenger,"dev.flutter.pigeon.camera_android_camerax.LiveData.removeObservers",codec,null,4);

		if(api!=null) channel.setMessageHandler(new LiveDataHandler(api,1));
		else channel.setMessageHandler(null);

		channel = new MessageChannel(binaryMessenger,"dev.flutter.pigeon.camera_android_camerax.LiveData.getValue",codec,null,4);

		if(api!=null) channel.setMessageHandler(new LiveDataHandler(api,2));
		else channel.setMessageHandler(null);
	}
}

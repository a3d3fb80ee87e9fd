/*
 * A singleton Encoder whose encode never returns normally. Class initialization builds six Message
 * class maps with Descriptor numbers 1 to 6, then copies each into an unmodifiable map.
 */
package unnamed;

public final class MessageEncoder implements Encoder{


	// region methods

	@Override
	public void encode(Object obj,Object context){
		// a null value fails with NullPointerException, any other value with ClassCastException
		if(obj==null){
			// The cast runs before the throw, so a null value with a context that is not a Writer
			// raises ClassCastException instead.
			final var writer = (Writer)context;

			throw null;
		}

		throw new ClassCastException();
	}

	// endregion


	// region fields

	public static final MessageEncoder INSTANCE = new MessageEncoder();

	// the built maps are discarded
	static{
		CodeUtils.copyIntoUnmodifiable(CodeUtils.newClassMap(Message.class,new Descriptor(1,Strategy.DEFAULT)));
		CodeUtils.copyIntoUnmodifiable(CodeUtils.newClassMap(Message.class,new Descriptor(2,Strategy.DEFAULT)));
		CodeUtils.copyIntoUnmodifiable(CodeUtils.newClassMap(Message.class,new Descriptor(3,Strategy.DEFAULT)));
		CodeUtils.copyIntoUnmodifiable(CodeUtils.newClassMap(Message.class,new Descriptor(4,Strategy.DEFAULT)));
		CodeUtils.copyIntoUnmodifiable(CodeUtils.newClassMap(Message.class,new Descriptor(5,Strategy.DEFAULT)));
		CodeUtils.copyIntoUnmodifiable(CodeUtils.newClassMap(Message.class,new Descriptor(6,Strategy.DEFAULT)));
	}

	// endregion


}

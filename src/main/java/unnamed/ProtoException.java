/*
 * Checked exception whose three constructors pass a message, a cause, or both straight to
 * Exception.
 */
package unnamed;

public final class ProtoException extends Exception{

	public ProtoException(String message){
		super(message);
	}

	public ProtoException(String message,Throwable cause){
		super(message,cause);
	}

	public ProtoException(Throwable cause){
		super(cause);
	}
}

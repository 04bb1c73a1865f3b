/*
 * Holds an account provider's id, short name, display name and sign-up URL in public fields,
 * filled by the constructor. The constructor goes through init$0, which checks the static $change
 * hook. When the hook is set, init$0 gives it the arguments and lets it run the body. Otherwise
 * init$0 stores the values itself, using name as the display name when none is given. access$super
 * and the private super$ wrappers let reloaded code call the inherited Object methods of an
 * instance, and rethrow$ passes any Throwable up unchanged.
 */
package com.dordalor.im.app;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Holds some information about an account provider
 *
 */
public class ProviderDef {
	/**
	 * Instant Run hook shared by all instances. While it is null, init$0 runs its own body.
	 * Because it is volatile, a newly set hook is seen by other threads at once.
	 */
	public static transient volatile IncrementalChange $change;

	public long mId;
	public String mName;
	/**
	 * Display name. The constructor copies name here when fullName is null, so this field is
	 * non-null whenever name is.
	 */
	public String mFullName;
	/**
	 * Stored as passed, with no null check, so readers must allow for null.
	 */
	public String mSignUpUrl;
	
	public ProviderDef(long id, String name, String fullName, String signUpUrl)
	{
		init$0(id, name, fullName, signUpUrl);
	}

	// Instant Run entry point that picks the constructor body by its signature hash
	ProviderDef(Object[] args, InstantReloadException instantReloadException)
	{
		init$1(args, instantReloadException);
	}

	// Instant Run entry point for calling the superclass methods of an instance
	public static Object access$super(ProviderDef def, String methodName, Object... args) {
		try {
			Object result;
			// Switches on the hash of the method name. Each case calls one private super$ wrapper
			// and boxes an int or boolean result. Cases that call wait, notify or finalize return
			// null.
			switch (methodName.hashCode()) {
				case -2128160755:
					result = def.super$toString();
					break;
				case -1600833221:
					def.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
					result = null;
					break;
				case -1554832987:
					def.super$finalize();
					result = null;
					break;
				case -1166127280:
					def.super$notify();
					result = null;
					break;
				case -1021472056:
					def.super$wait(((Number) args[0]).longValue());
					result = null;
					break;
				case -712101345:
					def.super$notifyAll();
					result = null;
					break;
				case 201261558:
					result = def.super$getClass();
					break;
				case 244142972:
					def.super$wait();
					result = null;
					break;
				case 1403628309:
					{
						int hashCode = def.super$hashCode();
						result = new Integer(hashCode);
						break;
					}
				case 1814730534:
					{
						boolean equals = def.super$equals(args[0]);
						result = new Boolean(equals);
						break;
					}
				case 2025021518:
					result = def.super$clone();
					break;
				// A name with no matching case becomes an InstantReloadException whose message
				// carries the name, its hash and this class's path.
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/im/app/ProviderDef"));
			}
			return result;
		} catch (Throwable undeclared$) {
			// rethrow$ lets checked exceptions from the wrappers, such as InterruptedException
			// from wait, leave this method without being declared.
			throw rethrow$(undeclared$);
		}
	}

	private void init$0(long id, String name, String fullName, String signUpUrl)
	{
		IncrementalChange change = $change;
		String url;
		if (change != null) {
			Object[] args = new Object[5];
			args[0] = args;
			args[1] = new Long(id);
			args[2] = name;
			args[3] = fullName;
			args[4] = signUpUrl;
			// The hook gets the packed arguments and returns the array that init$1 reads, whose
			// first slot must be a signature String. The values are then read back from args, so
			// any the hook replaced are the ones used.
			Object[] ctorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/Object;",
					args);
			id = ((Number) args[1]).longValue();
			name = (String) args[2];
			fullName = (String) args[3];
			url = (String) args[4];
			init$1(ctorArgs, null);
		} else {
			url = signUpUrl;
		}
		// With a hook set, the field assignments are left to it. Without one, they run below.
		if (change != null) {
			change._access$dispatch("init$body.(Lcom/dordalor/im/app/ProviderDef;JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
					new Object[]{this, new Long(id), name, fullName, url});
		} else {
			mId = id;
			mName = name;
			// A null fullName falls back to name, e.g. (1, "x", null, u) gives mFullName "x".
			if (fullName != null) {
				mFullName = fullName;
			} else {
				mFullName = name;
			}
			mSignUpUrl = url;
		}
	}

	private void init$1(Object[] args, InstantReloadException instantReloadException)
	{
		String signature = (String) args[0];
		// Matches the signature's hash. One case unboxes the id and reruns init$0 with the four
		// arguments, another does nothing, and any other signature throws.
		switch (signature.hashCode()) {
			case -2056406840:
				init$0(((Number) args[1]).longValue(), (String) args[2], (String) args[3], (String) args[4]);
				break;
			case -1968665286:
				break;
			default:
				throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/ProviderDef")));
		}
	}

	/**
	 * The unchecked cast to the inferred type T lets any Throwable escape without a throws clause.
	 * The RuntimeException return type only exists so callers can write throw rethrow$(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Each super$ wrapper from here down calls the inherited Object method on this instance, so
	 * access$super can reach it by name.
	 */
	private String super$toString() {
		return super.toString();
	}

	private void super$wait(long timeout, int nanos) throws InterruptedException {
		super.wait(timeout, nanos);
	}

	private void super$finalize() throws Throwable {
		super.finalize();
	}

	private void super$notify() {
		super.notify();
	}

	private void super$wait(long timeout) throws InterruptedException {
		super.wait(timeout);
	}

	private void super$notifyAll() {
		super.notifyAll();
	}

	private Class super$getClass() {
		return super.getClass();
	}

	private void super$wait() throws InterruptedException {
		super.wait();
	}

	private int super$hashCode() {
		return super.hashCode();
	}

	private boolean super$equals(Object other) {
		return super.equals(other);
	}

	private Object super$clone() throws CloneNotSupportedException {
		return super.clone();
	}
}

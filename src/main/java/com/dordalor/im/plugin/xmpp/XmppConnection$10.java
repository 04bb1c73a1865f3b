/*
 * XMPP ping request: an IQ subclass whose child element is the fixed ping element in the
 * urn:xmpp:ping namespace, which Smack's IQ.toXML places inside the iq stanza it builds.
 * getChildElementXML is the only overridden behaviour, and it first checks the Instant Run hook
 * $change and delegates to it when set. access$super exposes the inherited IQ and Object methods
 * to reloaded code through the private super$ helpers, and rethrow passes their exceptions through
 * unchanged.
 */
package com.dordalor.im.plugin.xmpp;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.Collection;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.packet.XMPPError;

public class XmppConnection$10
  extends IQ
{
  // Instant Run hook; when set, calls are redirected to the reloaded code
  public static transient volatile IncrementalChange $change;
  /**
   * The normal constructor stores the caller's argument here even when the hook is active. The
   * marker constructor sets it from args[1] or to null, depending on the signature hash.
   */
  public final XmppConnection xmppConnection;
  
  public XmppConnection$10(XmppConnection connection)
  {
    IncrementalChange change = $change;
    xmppConnection = connection;
    // Starts as the caller's connection. The hook may replace args[1] during init$args, and the
    // value found there afterwards is handed to init$body.
    XmppConnection dispatchedConnection = connection;
    if (change != null)
    {
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = connection;
      Object[] superArgs = (Object[])change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/plugin/xmpp/XmppConnection;)Ljava/lang/Object;", args);
      dispatchedConnection = (XmppConnection)args[1];
      // the reloaded code names the constructor it expects to chain to
      String signature = (String)superArgs[0];
      int hash = signature.hashCode();
      // Only these two signature hashes are accepted; anything else throws before init$body runs,
      // leaving construction unfinished.
      if ((hash != -1034445385) && (hash != 1872014215)) {
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(hash), "com/dordalor/im/plugin/xmpp/XmppConnection$10"));
      }
      change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/XmppConnection$10;Lcom/dordalor/im/plugin/xmpp/XmppConnection;)V", new Object[] { this, dispatchedConnection });
    }
  }
  
  // Used by Instant Run to construct the object for reloaded code
  XmppConnection$10(Object[] args, InstantReloadException marker)
  {
    String signature = (String)args[0];
    // The first accepted hash takes the connection from args[1] and the second leaves the final
    // field null. Every other hash throws, so the field is assigned on each path that completes.
    switch (signature.hashCode())
    {
    case -1034445385:
      xmppConnection = (XmppConnection)args[1];
      break;
    case 1872014215:
      xmppConnection = null;
      break;
    default:
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/plugin/xmpp/XmppConnection$10"));
    }
  }
  
  /**
   * Returns the same constant on every call, so instances differ only in the attributes Smack's
   * IQ.toXML puts on the enclosing iq element. With the hook set, the reloaded method's string is
   * used instead.
   */
  public String getChildElementXML()
  {
    IncrementalChange change = $change;
    return change != null
        ? (String)change._access$dispatch("getChildElementXML.()Ljava/lang/String;", new Object[] { this })
        : "<ping xmlns='urn:xmpp:ping'/>";
  }
  
  // Lets reloaded code call the superclass implementations
  public static Object access$super(XmppConnection$10 target, String method, Object... args)
  {
    try
    {
      Object result;
      // Dispatches on the hash of the signature string. Each case calls one private super$ helper,
      // boxes primitive results, and returns null for void methods.
      switch (method.hashCode())
      {
      case -2128160755:
        result = target.super$toString();
        break;
      case -2121523581:
        result = target.super$getPropertyNames();
        break;
      case -1789049066:
        // Arguments are cast to the target method's parameter types. A wrong type in args fails
        // with ClassCastException, which the catch below rethrows unchanged.
        result = target.super$getProperty((String)args[0]);
        break;
      case -1753325920:
        target.super$removeExtension((PacketExtension)args[0]);
        result = null;
        break;
      case -1683187523:
        target.super$setFrom((String)args[0]);
        result = null;
        break;
      case -1600833221:
        target.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
        result = null;
        break;
      case -1554832987:
        target.super$finalize();
        result = null;
        break;
      case -1199910154:
        target.super$setPacketID((String)args[0]);
        result = null;
        break;
      case -1166127280:
        target.super$notify();
        result = null;
        break;
      case -1075980067:
        result = target.super$toXML();
        break;
      case -1021472056:
        target.super$wait(((Number)args[0]).longValue());
        result = null;
        break;
      case -891438609:
        result = target.super$getError();
        break;
      case -712101345:
        target.super$notifyAll();
        result = null;
        break;
      case -587993005:
        result = target.super$getXmlns();
        break;
      case -550305063:
        result = target.super$getFrom();
        break;
      case -163726560:
        // IQ.Type values arrive as the enum object itself and are cast, not converted.
        target.super$setType((IQ.Type)args[0]);
        result = null;
        break;
      case -39247484:
        // The property value is passed on as a plain Object with no cast, so any value type
        // reaches setProperty.
        target.super$setProperty((String)args[0], args[1]);
        result = null;
        break;
      case 177271148:
        result = target.super$getExtensionsXML();
        break;
      case 201261558:
        result = target.super$getClass();
        break;
      case 244142972:
        target.super$wait();
        result = null;
        break;
      case 317375822:
        target.super$setTo((String)args[0]);
        result = null;
        break;
      case 616250838:
        result = target.super$getExtensions();
        break;
      case 743567153:
        target.super$deleteProperty((String)args[0]);
        result = null;
        break;
      case 1073799146:
        result = target.super$getType();
        break;
      case 1129949078:
        // The two getExtension overloads are told apart only by their signature hashes. This one
        // takes element name and namespace from args[0] and args[1]; the case further down takes
        // only a namespace.
        result = target.super$getExtension((String)args[0], (String)args[1]);
        break;
      case 1403628309:
      {
        // The int is boxed so it can travel back through the Object result, for example 42 becomes
        // Integer 42.
        int hashCode = target.super$hashCode();
        result = new Integer(hashCode);
        break;
      }
      case 1479545292:
        result = target.super$getExtension((String)args[0]);
        break;
      case 1506282813:
        target.super$addExtension((PacketExtension)args[0]);
        result = null;
        break;
      case 1687254912:
        result = target.super$getPacketID();
        break;
      case 1812934841:
        target.super$setError((XMPPError)args[0]);
        result = null;
        break;
      case 1814730534:
      {
        boolean equals = target.super$equals(args[0]);
        result = new Boolean(equals);
        break;
      }
      case 2025021518:
        result = target.super$clone();
        break;
      case 2042688296:
        result = target.super$getTo();
        break;
      default:
        // Any hash not listed throws InstantReloadException naming the signature, its hash and
        // this class.
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", method, Integer.valueOf(method.hashCode()), "com/dordalor/im/plugin/xmpp/XmppConnection$10"));
      }
      return result;
    }
    catch (Throwable undeclared)
    {
      // Exceptions from the helpers, including ClassCastException from bad arguments, leave
      // unwrapped.
      throw rethrow(undeclared);
    }
  }
  
  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
    // return type only lets callers write throw rethrow(...); the method never returns normally.
    throw (T)thrown;
  }
  
  /**
   * Private wrappers are needed because a super call can only be written inside this class;
   * access$super reaches each of them through its target argument.
   */
  private String super$toString()
  {
    return super.toString();
  }
  
  private Collection super$getPropertyNames()
  {
    return super.getPropertyNames();
  }
  
  private Object super$getProperty(String name)
  {
    return super.getProperty(name);
  }
  
  private void super$removeExtension(PacketExtension extension)
  {
    super.removeExtension(extension);
  }
  
  private void super$setFrom(String from)
  {
    super.setFrom(from);
  }
  
  private void super$wait(long timeout, int nanos) throws InterruptedException
  {
    super.wait(timeout, nanos);
  }
  
  private void super$finalize() throws Throwable
  {
    super.finalize();
  }
  
  private void super$setPacketID(String packetId)
  {
    super.setPacketID(packetId);
  }
  
  private void super$notify()
  {
    super.notify();
  }
  
  private String super$toXML()
  {
    return super.toXML();
  }
  
  private void super$wait(long timeout) throws InterruptedException
  {
    super.wait(timeout);
  }
  
  private XMPPError super$getError()
  {
    return super.getError();
  }
  
  private void super$notifyAll()
  {
    super.notifyAll();
  }
  
  private String super$getXmlns()
  {
    return super.getXmlns();
  }
  
  private String super$getFrom()
  {
    return super.getFrom();
  }
  
  private void super$setType(IQ.Type type)
  {
    super.setType(type);
  }
  
  private void super$setProperty(String name, Object value)
  {
    super.setProperty(name, value);
  }
  
  private String super$getExtensionsXML()
  {
    return super.getExtensionsXML();
  }
  
  private Class super$getClass()
  {
    return super.getClass();
  }
  
  private void super$wait() throws InterruptedException
  {
    super.wait();
  }
  
  private void super$setTo(String to)
  {
    super.setTo(to);
  }
  
  private Collection super$getExtensions()
  {
    return super.getExtensions();
  }
  
  private void super$deleteProperty(String name)
  {
    super.deleteProperty(name);
  }
  
  private IQ.Type super$getType()
  {
    return super.getType();
  }
  
  private PacketExtension super$getExtension(String elementName, String namespace)
  {
    return super.getExtension(elementName, namespace);
  }
  
  private int super$hashCode()
  {
    return super.hashCode();
  }
  
  private PacketExtension super$getExtension(String namespace)
  {
    // The one-argument overload, reached from the namespace-only case in access$super.
    return super.getExtension(namespace);
  }
  
  private void super$addExtension(PacketExtension extension)
  {
    super.addExtension(extension);
  }
  
  private String super$getPacketID()
  {
    return super.getPacketID();
  }
  
  private void super$setError(XMPPError error)
  {
    super.setError(error);
  }
  
  private boolean super$equals(Object other)
  {
    return super.equals(other);
  }
  
  private Object super$clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
  
  private String super$getTo()
  {
    return super.getTo();
  }
}

// Stand-in for React Native (react-android is not served here): the JS side of one running instance,
// whose bundle is not in the tree. Tests and the example use it as JS code would: call a native
// module's @ReactMethod by name with JS values, hear the events native code sends (device events,
// view events, AppRegistry.runApplication), and render views through the view managers with props.
package com.facebook.react.bridge;

import android.app.Activity;
import android.view.View;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class JavaScriptSide {
  /** A call that native code made to a JS module. Numbers arrive as Doubles, maps and arrays as plain ones. */
  public static final class Event {
    public final String module;
    public final String method;
    /** The event (or app) name: the first string argument. */
    public final String name;
    /** The view's tag for view events, else -1. */
    public final int viewTag;
    /** The argument after the name, or null. */
    public final Object data;

    Event(String module, String method, Object[] args) {
      this.module = module;
      this.method = method;
      int index = 0;
      while (index < args.length && !(args[index] instanceof String)) index++;
      this.name = index < args.length ? (String) args[index] : null;
      this.viewTag = index > 0 && args[0] instanceof Number ? ((Number) args[0]).intValue() : -1;
      this.data = index + 1 < args.length ? args[index + 1] : null;
    }

    @Override public String toString() {
      return module + "." + method + "(" + (viewTag >= 0 ? viewTag + ", " : "") + name + ", " + data + ")";
    }
  }

  public interface Listener {
    void onEvent(Event event);
  }

  /** What a JS call gets back: the promise's outcome and every call of its callbacks. */
  public static final class Reply implements Promise {
    private final CountDownLatch settled = new CountDownLatch(1);
    private final List<List<Object>> callbackCalls = new CopyOnWriteArrayList<>();
    private volatile boolean resolved;
    private volatile boolean rejected;
    private volatile Object value;
    private volatile String code;
    private volatile String message;
    private volatile Throwable error;

    @Override public synchronized void resolve(Object value) {
      if (isSettled()) return;
      this.value = Arguments.toPlain(value);
      resolved = true;
      settled.countDown();
    }

    @Override public void reject(String code, String message) { reject(code, message, null); }

    @Override public void reject(String code, Throwable throwable) {
      reject(code, throwable == null ? null : throwable.getMessage(), throwable);
    }

    @Override public void reject(Throwable throwable) { reject(null, throwable); }

    @Override public void reject(String message) { reject(null, message, null); }

    @Override public synchronized void reject(String code, String message, Throwable throwable) {
      if (isSettled()) return;
      this.code = code;
      this.message = message;
      this.error = throwable;
      rejected = true;
      settled.countDown();
    }

    /** A JS function: native code may call it once. */
    Callback newCallback() {
      AtomicBoolean called = new AtomicBoolean();
      return args -> {
        if (called.getAndSet(true)) throw new IllegalStateException("A callback may be invoked only once");
        List<Object> call = new ArrayList<>();
        for (Object arg : args == null ? new Object[] {null} : args) call.add(Arguments.toPlain(arg));
        callbackCalls.add(Collections.unmodifiableList(call));
        settled.countDown();
      };
    }

    /** True once the promise is resolved or rejected, or a callback was called. */
    public boolean isSettled() { return resolved || rejected || !callbackCalls.isEmpty(); }
    public boolean isResolved() { return resolved; }
    public boolean isRejected() { return rejected; }
    public Object getValue() { return value; }
    public String getCode() { return code; }
    public String getMessage() { return message; }
    public Throwable getError() { return error; }
    public List<List<Object>> getCallbackCalls() { return Collections.unmodifiableList(callbackCalls); }

    /** Waits for work that settles on another thread; false if it did not within the time. */
    public boolean await(long millis) throws InterruptedException {
      return settled.await(millis, TimeUnit.MILLISECONDS);
    }

    @Override public String toString() {
      if (resolved) return "resolved " + value;
      if (rejected) return "rejected " + code + ": " + message;
      return callbackCalls.isEmpty() ? "pending" : "called back " + callbackCalls;
    }
  }

  private final ReactContext context;
  private final List<Event> events = new CopyOnWriteArrayList<>();
  private final List<Listener> listeners = new CopyOnWriteArrayList<>();

  private JavaScriptSide(ReactContext context) {
    this.context = context;
  }

  /** The JS side of the instance that {@code context} belongs to. */
  public static JavaScriptSide of(ReactContext context) {
    synchronized (context.instance) {
      if (context.instance.javaScriptSide == null) {
        ReactContext owner = context.instance.applicationContext != null ? context.instance.applicationContext : context;
        context.instance.javaScriptSide = new JavaScriptSide(owner);
      }
      return context.instance.javaScriptSide;
    }
  }

  /**
   * Calls {@code module.method(args)} as JS does: Maps become ReadableMaps, Lists ReadableArrays; the
   * Promise is the returned Reply; a Callback parameter takes the given Callback, or else records its
   * calls in the Reply. Runs on the calling thread; the module's own exceptions are thrown as they are.
   */
  public Reply call(String moduleName, String methodName, Object... args) {
    NativeModule module = context.getNativeModule(moduleName);
    if (module == null) throw new IllegalArgumentException("No native module named " + moduleName);
    Method method = null;
    for (Method candidate : module.getClass().getMethods()) {
      if (candidate.getName().equals(methodName) && candidate.isAnnotationPresent(ReactMethod.class)) method = candidate;
    }
    if (method == null) throw new IllegalArgumentException(moduleName + " has no @ReactMethod " + methodName);
    Class<?>[] types = method.getParameterTypes();
    Reply reply = new Reply();
    Object[] jsArgs = args == null ? new Object[] {null} : args;
    int expected = (int) Arrays.stream(types).filter(type -> type != Promise.class).count();
    if (jsArgs.length != expected) {
      throw new IllegalArgumentException(moduleName + "." + methodName + " got " + jsArgs.length
          + " arguments, expected " + expected);
    }
    Object[] values = new Object[types.length];
    for (int i = 0, next = 0; i < types.length; i++) {
      values[i] = types[i] == Promise.class ? reply : toParameter(jsArgs[next++], types[i], reply);
    }
    try {
      method.setAccessible(true);
      method.invoke(module, values);
    } catch (InvocationTargetException e) {
      throw rethrow(e.getCause());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    return reply;
  }

  static RuntimeException rethrow(Throwable cause) {
    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
    if (cause instanceof Error) throw (Error) cause;
    return new RuntimeException(cause);
  }

  /** A JS value as the Java parameter type expects it (also used for @ReactProp setters). */
  public static Object toParameter(Object js, Class<?> type, Reply reply) {
    if (type == Callback.class) return js instanceof Callback ? js : reply.newCallback();
    if (js == null) {
      if (type.isPrimitive()) throw new IllegalArgumentException("null given for a " + type + " parameter");
      return null;
    }
    Object value = Arguments.toBridge(js);
    if (value instanceof Double) {
      Number number = (Number) value;
      if (type == int.class || type == Integer.class) return number.intValue();
      if (type == long.class || type == Long.class) return number.longValue();
      if (type == float.class || type == Float.class) return number.floatValue();
      if (type == double.class) return number.doubleValue();
    }
    if (type == boolean.class && value instanceof Boolean) return value;
    if (!type.isInstance(value)) {
      throw new IllegalArgumentException(value.getClass().getSimpleName() + " given for a " + type.getSimpleName() + " parameter");
    }
    return value;
  }

  /** Every call native code made to JS so far, oldest first. */
  public List<Event> getEvents() {
    return Collections.unmodifiableList(events);
  }

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  /** A call of a JS module's method (from getJSModule): its arguments must be JS values. */
  void receive(String module, String method, Object[] args) {
    Object[] plain = new Object[args.length];
    for (int i = 0; i < args.length; i++) plain[i] = Arguments.toPlain(args[i]);
    Event event = new Event(module, method, plain);
    events.add(event);
    for (Listener listener : listeners) listener.onEvent(event);
  }

  /** Renders a view of the named view manager with these props, in the current activity if there is one. */
  public View createView(String viewManagerName, Map<String, ?> props) {
    Activity activity = context.getCurrentActivity();
    ThemedReactContext themed = new ThemedReactContext((ReactApplicationContext) context,
        activity != null ? activity : context);
    return uiManager().createView(viewManagerName, themed, toProps(props));
  }

  public void updateView(View view, Map<String, ?> props) {
    uiManager().updateView(view, toProps(props));
  }

  public void dropView(View view) {
    uiManager().dropView(view);
  }

  private UIManagerModule uiManager() {
    UIManagerModule uiManager = context.getNativeModule(UIManagerModule.class);
    if (uiManager == null) throw new IllegalStateException("No UIManager in this instance");
    return uiManager;
  }

  @SuppressWarnings("unchecked")
  private static ReadableMap toProps(Map<String, ?> props) {
    return Arguments.makeNativeMap((Map<String, Object>) (props == null ? Collections.emptyMap() : props));
  }
}

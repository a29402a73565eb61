/*
 * Pairs a function name with a Kotlin Function1; call passes the whole argument array as that
 * function's one argument and resolves the promise with its result.
 */
package unnamed;

import expo.modules.kotlin.jni.PromiseImpl;

import kotlin.jvm.functions.Function1;

/**
 * A module's function that the JS side calls by name.
 */
public final class ModuleHolder {
  public final String name;
  public final Function1 function;

  public ModuleHolder(String name, Function1 function) {
    this.name = name;
    this.function = function;
  }

  public void call(Object[] args, PromiseImpl promise, ModuleContext context) {
    promise.resolve(function.invoke(args));
  }
}

package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A lazy initializer: invoke builds the value.
 */
public interface Provider extends Function0<Object> {
}

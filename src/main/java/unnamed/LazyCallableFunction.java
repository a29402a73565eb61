/*
 * A property reference that can also be called with two arguments. Getter, caller and invoke all
 * resolve the same lazily built BinaryGetter, made by initializer 0, and delegate to it. A second
 * lazy, made by initializer 1, is created alongside and held in fallback. Both lazies use
 * InitMode.PUBLICATION.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;

public class LazyCallableFunction extends ReceiverProperty implements Function2 {
    public final Lazy callable;
    public final Lazy fallback;

    @Override
    public final AccessorBase getGetter() {
        return (BinaryGetter)this.callable.getValue();
    }

    @Override
    public final AccessorBase getCaller() {
        return (BinaryGetter)this.callable.getValue();
    }

    public LazyCallableFunction(DeclarationContainer container, DescriptorInfo descriptor) {
        super(container, descriptor);

        PropertyInitializer initializer = new PropertyInitializer(this, 0);
        InitMode mode = InitMode.PUBLICATION;

        this.callable = LazyFactory.create(mode, initializer);
        this.fallback = LazyFactory.create(mode, new PropertyInitializer(this, 1));
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BinaryGetter)this.callable.getValue()).call(p1, p2);
    }
}

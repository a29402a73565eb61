/*
 * A property descriptor whose accessor is made on demand. Both constructors build a lazy from
 * initializer 23, bound to this instance, and getAccessor casts its value to PropertyGetter. The
 * constructors differ only in what the superclass receives: either name, signature and bound
 * receiver, or a descriptor.
 */
package unnamed;

import kotlin.Lazy;

public final class LazyPropertyDescriptor extends ReflectedProperty implements ReadableProperty {
    public final Lazy delegate;

    @Override
    public final PropertyGetter getAccessor() {
        return (PropertyGetter)this.delegate.getValue();
    }

    public LazyPropertyDescriptor(DeclarationContainer container, String name, String signature, Object boundReceiver) {
        super(container, name, signature, boundReceiver);
        IndexedInitializer initializer = new IndexedInitializer(23, this);
        InitMode mode = InitMode.PUBLICATION;

        this.delegate = LazyFactory.create(mode, initializer);
    }

    public LazyPropertyDescriptor(DeclarationContainer container, DescriptorInfo descriptor) {
        super(container, descriptor);
        IndexedInitializer initializer = new IndexedInitializer(23, this);
        InitMode mode = InitMode.PUBLICATION;

        this.delegate = LazyFactory.create(mode, initializer);
    }
}

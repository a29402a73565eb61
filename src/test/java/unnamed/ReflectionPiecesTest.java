/*
 * Checks that lazy reflection wrappers pick a getter by its JVM descriptor and call it with a
 * bound receiver or with one passed at call time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ReflectionPiecesTest {
  /**
   * Two getLength overloads make a wrong lookup visible: the no-argument one returns -1.
   */
  public static class Sample {
    public int size = 4;

    public int getLength() {
      return -1;
    }

    public int getLength(String text) {
      return text.length() + size;
    }

    public int getSize() {
      return size;
    }
  }

  private final DeclarationContainer container = new DeclarationContainer(Sample.class);

  @Test
  public void propertyWithTwoReceiversCallsGetterWithArgument() {
    LazyCallableFunction function =
        new LazyCallableFunction(container, new DescriptorInfo("length", "getLength(Ljava/lang/String;)I"));
    // "abc" has length 3, plus size 4, giving 7, which only the String overload returns.
    assertEquals(7, function.invoke(new Sample(), "abc"));
    // For this function the getter also serves as the caller, as the same object.
    assertSame(function.getGetter(), function.getCaller());
  }

  @Test
  public void boundPropertyReadsFromReceiver() {
    Sample sample = new Sample();
    // A receiver bound at construction lets call take no arguments; the unbound form below takes
    // the receiver in call.
    assertEquals(4, new LazyPropertyDescriptor(container, "size", "getSize()I", sample).getAccessor().call());
    assertEquals(4, new LazyPropertyDescriptor(container, new DescriptorInfo("size", "getSize()I"))
        .getAccessor().call(sample));
  }
}

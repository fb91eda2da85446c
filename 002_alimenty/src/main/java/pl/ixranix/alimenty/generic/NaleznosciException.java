/*
 * Unchecked exception that carries only a message.
 */
package pl.ixranix.alimenty.generic;

public class NaleznosciException extends RuntimeException {

   public NaleznosciException(String message) {
      super(message);
   }
}

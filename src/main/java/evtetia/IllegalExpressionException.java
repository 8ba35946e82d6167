/*
 * Unchecked exception that the evaluator throws for malformed circuit expressions, with or without
 * a message.
 */
package evtetia;

public class IllegalExpressionException extends RuntimeException
{
  public IllegalExpressionException(){}
  
  public IllegalExpressionException(String string){super(string);}
  
}

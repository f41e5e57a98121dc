/*
 * Declares a single destroy method for implementing classes to supply.
 */
package doodle.physics;

public interface IFactory
{
    public void destroy();
}

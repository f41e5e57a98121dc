/*
 * Declares two hooks: workToDo for the work, onComplete for completion.
 */
package doodle.physics;

public interface IAsyncCallback
{
    public void workToDo();
    public void onComplete();
}

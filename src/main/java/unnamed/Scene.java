package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.transition.R.id;

/**
 * Binds a scene to its root view; the root's tag records which scene is current.
 */
public class Scene
{
  public ViewGroup sceneRoot;

  public Runnable exitAction;

  /**
   * Gets the current Scene set on the given view.
   *
   * @param view the view the scene is set on
   * @return The current scene set on the view, or null if none is set
   */
  public static Scene getCurrentScene(View view)
  {
    // Returns null when no scene has been set on this view.
    return (Scene) view.getTag(id.transition_current_scene);
  }

  /**
   * Sets the current Scene on the given view.
   *
   * @param view  the view to set the scene on
   * @param scene The current scene of the view
   */
  public static void setCurrentScene(View view, Scene scene)
  {
    view.setTag(id.transition_current_scene, scene);
  }

  public void exit()
  {
    // Runs the exit action only while this scene is still current on its root.
    if (getCurrentScene(sceneRoot) == this && exitAction != null)
    {
      exitAction.run();
    }
  }
}

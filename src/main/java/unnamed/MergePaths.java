/*
 * Combines the path-drawing contents that come before it in a Lottie content list into one Path,
 * using the mode of its merge operator. visit must run first: it removes those earlier contents
 * from the list and keeps them in shapes, nearest first. getPath then rebuilds the shared
 * resultPath, either by appending every shape path or by a Path.op between the nearest shape and
 * all the others.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.model.content.Mask;

@TargetApi(19)
public class MergePaths implements DrawingContent, WorkVisitor {
  public final Path firstPath = new Path();
  public final Path otherPaths = new Path();
  public final Path resultPath = new Path();
  public final List<DrawingContent> shapes = new ArrayList<>();
  public final Mask mergeOperator;

  public MergePaths(Mask mergeOperator) {
    // Path.op is available only from API 19, hence this check.
    if (Build.VERSION.SDK_INT < 19) {
      throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
    }
    mergeOperator.validate();
    this.mergeOperator = mergeOperator;
  }

  
  @TargetApi(19)
  public final void applyOperation(Path.Op op) {
    otherPaths.reset();
    firstPath.reset();
    // Walks from the farthest shape down to index 1; index 0 is kept apart as the first operand.
    for (int i = shapes.size() - 1; i >= 1; i--) {
      DrawingContent content = shapes.get(i);
      if (content instanceof ShapeGroupContent) {
          ShapeGroupContent group = (ShapeGroupContent) content;
        List<DrawingContent> paths = group.getShapeChildren();
        for (int j = paths.size() - 1; j >= 0; j--) {
          Path path = paths.get(j).getPath();
          // transform changes the child's own path in place before it is added.
          path.transform(group.getTransformMatrix());
          otherPaths.addPath(path);
        }
      } else {
        otherPaths.addPath(content.getPath());
      }
    }

    // Requires at least one collected shape; with an empty list, get(0) throws.
    DrawingContent lastContent = shapes.get(0);
    if (lastContent instanceof ShapeGroupContent) {
      ShapeGroupContent group = (ShapeGroupContent) lastContent;
      List<DrawingContent> paths = group.getShapeChildren();
      for (int i = 0; i < paths.size(); i++) {
        Path path = paths.get(i).getPath();
        path.transform(group.getTransformMatrix());
        firstPath.addPath(path);
      }
    } else {
      firstPath.set(lastContent.getPath());
    }

    // The result is firstPath op otherPaths. For REVERSE_DIFFERENCE this is the other shapes minus
    // the nearest one.
    resultPath.op(firstPath, otherPaths, op);
  }

  
  public final void mergeAllPaths() {
    for (int i = 0; i < shapes.size(); i++) {
      resultPath.addPath(shapes.get(i).getPath());
    }
  }

  
  @Override
  public void trimPaths(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < shapes.size(); i++) {
      shapes.get(i).trimPaths(contentsBefore, contentsAfter);
    }
  }

  @Override
  public void visit(ListIterator<Content> iterator) {
    Content previousNode;
    // Rewind iterator to the point before our content starts.
    while (iterator.hasPrevious() && iterator.previous() != this) {}
    while (iterator.hasPrevious()) {
      // Every DrawingContent before this one moves into shapes, while other content stays in the
      // list.
      previousNode = iterator.previous();
      if (previousNode instanceof DrawingContent) {
        DrawingContent shapeContent = (DrawingContent) previousNode;
        this.shapes.add(shapeContent);
        iterator.remove();
      }
    }
  }

  
  @Override
  public Path getPath() {
    // The same Path object is returned on each call, so a later call overwrites what an earlier
    // caller received.
    resultPath.reset();

    switch (mergeOperator.getMode()) {
      case Merge:
        mergeAllPaths();
        break;
      case Add:
        applyOperation(Path.Op.UNION);
        break;
      case Intersect:
        applyOperation(Path.Op.INTERSECT);
        break;
      case Subtract:
        applyOperation(Path.Op.REVERSE_DIFFERENCE);
        break;
      case ExcludeIntersections:
        applyOperation(Path.Op.XOR);
        break;
    }
    return resultPath;
  }
}

/*
 * Builds and caches an Android Path for a Lottie polystar: either a star with alternating outer
 * and inner vertices, or a regular polygon. The constructor creates keyframe animations from the
 * shape model, registers them on the layer and listens to each one. Any value change, or an update
 * from a simultaneous trim path found in setContents, calls invalidatePath, which clears the cache
 * flag and asks the drawable to redraw. getPath then rebuilds the path from the animations'
 * current values on its next call. addValueCallback lets callers override single animated
 * properties.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.LottieValueCallback;

public class StarContent implements KeyPathElementContent, BaseKeyframeAnimation.AnimationListener, ChannelConnection {
    /**
     * Reused on every rebuild; getPath resets it rather than allocating a new one.
     */
    public final Path path = new Path();
    public final LottieDrawable lottieDrawable;
    public final String name;
    public final PolystarShape.Type type;
    /**
     * The inner radius and inner roundedness animations are null unless type is Star, so code that
     * reads them must check the type or test for null.
     */
    public final BaseKeyframeAnimation<?, Float> innerRadiusAnimation;
    public final BaseKeyframeAnimation<?, Float> pointsAnimation;
    public final BaseKeyframeAnimation<?, Float> outerRadiusAnimation;
    public final BaseKeyframeAnimation<?, PointF> positionAnimation;
    public final BaseKeyframeAnimation<?, Float> innerRoundednessAnimation;
    public final BaseKeyframeAnimation<?, Float> outerRoundednessAnimation;
    public final BaseKeyframeAnimation<?, Float> rotationAnimation;

    /**
     * Starts false so the first getPath builds the path; invalidatePath sets it back to false.
     */
    public boolean pathValid;

    /**
     * The last simultaneous-mode trim path found before this content, or null if none; getPath
     * hands it to Utils.mergePaths.
     */
    public TrimPathContent mergePaths;

    public StarContent(LottieDrawable lottieDrawable, BaseLayer layer, PolystarShape star) {
        this.lottieDrawable = lottieDrawable;
        this.name = star.getName();
        this.type = star.getType();
        this.pointsAnimation = star.getPoints().createAnimation();
        this.positionAnimation = star.getPosition().createAnimation();
        this.rotationAnimation = star.getRotation().createAnimation();
        this.outerRadiusAnimation = star.getOuterRadius().createAnimation();
        this.outerRoundednessAnimation = star.getOuterRoundedness().createAnimation();
        // Only stars have inner radius and roundedness; the two later Star checks keep the null
        // fields of a polygon from being registered or listened to.
        if (type == PolystarShape.Type.Star) {
            this.innerRadiusAnimation = star.getInnerRadius().createAnimation();
            this.innerRoundednessAnimation = star.getInnerRoundedness().createAnimation();
        } else {
            this.innerRadiusAnimation = null;
            this.innerRoundednessAnimation = null;
        }

        // Registering on the layer lets the layer advance these animations along with its own
        // progress.
        layer.addAnimation(this.pointsAnimation);
        layer.addAnimation(this.positionAnimation);
        layer.addAnimation(this.rotationAnimation);
        layer.addAnimation(this.outerRadiusAnimation);
        layer.addAnimation(this.outerRoundednessAnimation);
        if (this.type == PolystarShape.Type.Star) {
            layer.addAnimation(this.innerRadiusAnimation);
            layer.addAnimation(this.innerRoundednessAnimation);
        }

        // Listening makes every keyframe change call onValueChanged, which invalidates the cached
        // path.
        this.pointsAnimation.addListener(this);
        this.positionAnimation.addListener(this);
        this.rotationAnimation.addListener(this);
        this.outerRadiusAnimation.addListener(this);
        this.outerRoundednessAnimation.addListener(this);
        if (this.type == PolystarShape.Type.Star) {
            this.innerRadiusAnimation.addListener(this);
            this.innerRoundednessAnimation.addListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        this.invalidatePath();
    }

    /**
     * Properties are matched by identity against DefaultValues constants, not by equals. An
     * unmatched property is ignored, and for a polygon the two inner properties also end up
     * ignored because their fields are null.
     */
    @Override public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        BaseKeyframeAnimation<?, ?> animation = null;
        if (property == DefaultValues.FLOAT_SIX) {
            animation = this.pointsAnimation;
        } else if (property == DefaultValues.FLOAT_SEVEN) {
            animation = this.rotationAnimation;
        } else if (property == DefaultValues.tempPointD) {
            animation = this.positionAnimation;
        } else if (property == DefaultValues.FLOAT_EIGHT && innerRadiusAnimation != null) {
            this.innerRadiusAnimation.setValueCallback((LottieValueCallback) callback);
            return;
        } else if (property == DefaultValues.FLOAT_NINE) {
            animation = this.outerRadiusAnimation;
        } else if (property == DefaultValues.FLOAT_TEN && innerRoundednessAnimation != null) {
            this.innerRoundednessAnimation.setValueCallback((LottieValueCallback) callback);
            return;
        } else if (property == DefaultValues.FLOAT_ELEVEN) {
            animation = this.outerRoundednessAnimation;
        }

        if (animation != null) {
            animation.setValueCallback((LottieValueCallback) callback);
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents before this one are scanned. Every simultaneous trim gets this as an
        // update listener, but the last one in the list is what mergePaths keeps.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.getType() == ShapeTrimPath.TrimMode.Simultaneously) {
                    this.mergePaths = trimPath;
                    this.mergePaths.addUpdateListener(this);
                }
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override public String getName() {
        return this.name;
    }

    /**
     * 경로가 무효화된 경우에만 타입에 맞게 별 또는 다각형 경로를 다시 만든다.
     */
    @Override public Path getPath() {
        // A valid cache is returned as is; no animation value is read.
        if (this.pathValid) return this.path;
        this.path.reset();
        switch (this.type) {
            case Star:
                createStarPath();
                break;
            case Polygon:
                createPolygonPath();
                break;
        }
        // The trim is merged into the closed outline, and pathValid is set only after that, so an
        // exception leaves the cache invalid.
        path.close();
        Utils.mergePaths(path, mergePaths);
        pathValid = true;
        return path;
    }

    public final void createPolygonPath() {
        // points = 꼭지점
        int points = (int) Math.floor(pointsAnimation.getCurrentValue());
        // Rotation is in degrees and 90 is subtracted, so with zero rotation the first vertex sits
        // on the negative y axis at (0, -outerRadius).
        double currentAngle = Math.toRadians((this.rotationAnimation == null ? 0.0 : this.rotationAnimation.getCurrentValue()) - 90.0);
        // Roundedness is a percentage: 40 becomes 0.4.
        float roundedCornersRatio = outerRoundednessAnimation.getCurrentValue() / 100f;
        float outerRadius = outerRadiusAnimation.getCurrentValue();

        float previousX = (float) (Math.cos(currentAngle) * outerRadius);
        float previousY = (float) (Math.sin(currentAngle) * outerRadius);
        path.moveTo(previousX, previousY);

        // Angle between neighbouring vertices: with 6 points, 2π/6 ≈ 1.047 rad, which is 60°.
        double angleSizeTimesPoints = (float) (2 * Math.PI / points);
        currentAngle += angleSizeTimesPoints;
        double maxPoints = Math.ceil(points);

        // One segment per point, so with 6 points the sixth segment lands back on the starting
        // vertex.
        for (int index = 0; index < maxPoints; index++) {
            float x = (float) (Math.cos(currentAngle) * outerRadius);
            float y = (float) (outerRadius * Math.sin(currentAngle));
            if (roundedCornersRatio != 0) {
                // The tangent at each vertex is the radius angle minus π/2; control points are
                // pulled back along the tangents at the previous and current vertices.
                double previousTangent = (float) (Math.atan2(previousY, previousX) - Math.PI / 2);
                float previousDx = (float) Math.cos(previousTangent);
                float previousDy = (float) Math.sin(previousTangent);

                double currentTangent = (float) (Math.atan2(y, x) - Math.PI / 2);
                float currentDx = (float) Math.cos(currentTangent);
                float currentDy = (float) Math.sin(currentTangent);

                // For example radius 100 and roundedness 40 give an offset of 100 × 0.4 × 0.25 =
                // 10.
                float roundOffset = outerRadius * roundedCornersRatio * 0.25f;
                path.cubicTo(previousX - previousDx * roundOffset, previousY - previousDy * roundOffset,
                        x + currentDx * roundOffset, y + roundOffset * currentDy, x, y);
            } else {
                path.lineTo(x, y);
            }
            currentAngle += angleSizeTimesPoints;
            previousY = y;
            previousX = x;
        }

        // The shape is built around the origin and then shifted to the animated position.
        PointF position = positionAnimation.getCurrentValue();
        path.offset(position.x, position.y);
        path.close();
    }

    public final void createStarPath() {
        // points = 꼭지점
        float points = pointsAnimation.getCurrentValue();
        double currentAngle = Math.toRadians((this.rotationAnimation == null ? 0.0 : this.rotationAnimation.getCurrentValue()) - 90.0);
        // Angle taken by one full point; half of it separates an outer vertex from the next inner
        // vertex.
        float angleSizeTimesPoints = (float) (2 * Math.PI / points);
        float halfAngle = angleSizeTimesPoints / 2.0f;
        // 꼭지점 수가 정수가 아니면 마지막 꼭지점을 부분적으로 그린다.
        float partialPointAmount = points - (int) points;
        // For 5.5 points the fraction is 0.5, and the start angle moves on by (1 − 0.5) ×
        // halfAngle.
        if (partialPointAmount != 0) {
            currentAngle += ((1.0f - partialPointAmount) * halfAngle);
        }
        float outerRadius = outerRadiusAnimation.getCurrentValue();
        float innerRadius = innerRadiusAnimation.getCurrentValue();
        float innerRoundedness = this.innerRoundednessAnimation != null ? this.innerRoundednessAnimation.getCurrentValue() / 100f : 0f;
        float outerRoundedness = this.outerRoundednessAnimation != null ? this.outerRoundednessAnimation.getCurrentValue() / 100f : 0f;
        float x;
        float y;
        float partialPointRadius;
        if (partialPointAmount != 0) {
            // The partial point's tip lies between the two radii: inner 50, outer 100 and fraction
            // 0.5 give 75.
            partialPointRadius = innerRadius + partialPointAmount * (outerRadius - innerRadius);
            x = (float) (partialPointRadius * Math.cos(currentAngle));
            y = (float) (partialPointRadius * Math.sin(currentAngle));
            path.moveTo(x, y);
            currentAngle += angleSizeTimesPoints * partialPointAmount / 2.0f;
        } else {
            x = (float) (Math.cos(currentAngle) * outerRadius);
            y = (float) (outerRadius * Math.sin(currentAngle));
            path.moveTo(x, y);
            currentAngle += halfAngle;
            // Zero here tells the loop that there is no partial point to shorten.
            partialPointRadius = 0f;
        }

        // Two vertices per point, rounded up: 5.5 points give 12 iterations.
        double maxPoints = Math.ceil(points) * 2;

        // The start is an outer or partial vertex, so the first iteration uses innerRadius and the
        // radii then alternate.
        boolean longSegment = false;
        float previousX = x;
        float previousY = y;
        for (int index = 0; index < maxPoints; index++) {
            float distanceFromCenterPoint = longSegment ? outerRadius : innerRadius;
            float angleStep = halfAngle;
            // With a partial point, the step after vertex maxPoints − 2 is shortened and the last
            // vertex uses the partial radius; for 5.5 points that is index 10, then index 11 at
            // radius 75.
            if (partialPointRadius != 0 && index == maxPoints - 2) {
                angleStep = angleSizeTimesPoints * partialPointAmount / 2.0f;
            }
            if (partialPointRadius != 0 && index == maxPoints - 1) {
                distanceFromCenterPoint = partialPointRadius;
            }
            x = (float) (distanceFromCenterPoint * Math.cos(currentAngle));
            y = (float) (distanceFromCenterPoint * Math.sin(currentAngle));

            // Lines stay straight only when both roundedness values are zero.
            if (innerRoundedness == 0 && outerRoundedness == 0) {
                path.lineTo(x, y);
            } else {
                double previousTangent = (float) (Math.atan2(previousY, previousX) - Math.PI / 2);
                float previousDx = (float) Math.cos(previousTangent);
                float previousDy = (float) Math.sin(previousTangent);

                double currentTangent = (float) (Math.atan2(y, x) - Math.PI / 2);
                float currentDx = (float) Math.cos(currentTangent);
                float currentDy = (float) Math.sin(currentTangent);

                // The first control length uses the radius and roundedness of the vertex being
                // left, and the second those of the vertex being reached; both are scaled by the
                // same fixed factor.
                float cp1Magnitude = (longSegment ? innerRadius : outerRadius) * (longSegment ? innerRoundedness : outerRoundedness) * 0.47829f;
                float cx = previousDx * cp1Magnitude;
                float cy = cp1Magnitude * previousDy;
                float cp2Magnitude = (longSegment ? outerRadius : innerRadius) * (longSegment ? outerRoundedness : innerRoundedness) * 0.47829f;
                float cx1 = currentDx * cp2Magnitude;
                float cy1 = cp2Magnitude * currentDy;
                // For a partial point, the first and last control lengths shrink in proportion to
                // the fraction, matching the shortened point.
                if (partialPointAmount != 0) {
                    if (index == 0) {
                        cx *= partialPointAmount;
                        cy *= partialPointAmount;
                    } else if (index == maxPoints - 1) {
                        cx1 *= partialPointAmount;
                        cy1 *= partialPointAmount;
                    }
                }
                path.cubicTo(previousX - cx, previousY - cy, x + cx1, y + cy1, x, y);
            }
            // The angle is advanced after drawing, so a step shortened at index maxPoints − 2
            // moves only the final vertex.
            currentAngle += angleStep;
            longSegment = !longSegment;
            previousX = x;
            previousY = y;
        }

        PointF position = positionAnimation.getCurrentValue();
        path.offset(position.x, position.y);
        path.close();
    }

    /**
     * Called from onValueChanged; invalidateSelf schedules a redraw, and the next getPath rebuilds
     * the path.
     */
    public final void invalidatePath() {
        pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }
}

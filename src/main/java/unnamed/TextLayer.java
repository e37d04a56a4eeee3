/*
 * Renders an animated text layer, either as vector glyph shapes from the composition's character
 * table or as platform text in a Typeface, as the drawable chooses each frame. The constructor
 * creates the text animation and optional fill color, stroke color, stroke width and tracking
 * animations, each registered with this layer. draw loads their current values, or the
 * TextDocument's, into the two shared paints. drawGlyphs or drawTextWithTypeface then walks the
 * text, draws each character at the canvas origin and translates the canvas by its advance. Glyph
 * contents are cached per glyph, and scratch objects are reused across calls.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextLayer extends AnimationRegistry {
	
	/**
	 * One-character buffer reused for drawText and measureText, so no array is allocated per
	 * character.
	 */
	public final char[] charBuffer = new char[1];
	/**
	 * glyphBounds and glyphMatrix are scratch objects overwritten for each glyph path.
	 */
	public final RectF glyphBounds = new RectF();
	public final Matrix glyphMatrix = new Matrix();
	public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {{ setStyle(Paint.Style.FILL); }};
	public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG) {{ setStyle(Paint.Style.STROKE); }};
	/**
	 * Keyed by LayerSpec, so lookups rely on its equals and hashCode.
	 */
	public final Map<LayerSpec, List<ShapeGroupContent>> glyphCache = new HashMap<>();
	
	/**
	 * Each of the four optional animations stays null when the layer model lacks the matching
	 * channel, and drawing then falls back to the TextDocument values.
	 */
	public BaseAnimation<Integer, Integer> fillColorAnimation;
	public BaseAnimation<Integer, Integer> strokeColorAnimation;
	public BaseAnimation<Float, Float> trackingAnimation;
	public BaseAnimation<Float, Float> strokeWidthAnimation;

	public final AnimatedDrawable drawable;
	public final ParseContext composition;
	public final TextKeyframeAnimation textAnimation;
	
	public TextLayer(final AnimatedDrawable drawable, final SolidLayerModel layerModel) {
		super(drawable, layerModel);
		
		this.drawable = drawable;
		this.composition = layerModel.getComposition();
		this.textAnimation = layerModel.getTextAnimation().createAnimation();
		// The text animation gets this layer as listener and is added through addAnimation; the
		// optional animations below follow the same pattern.
		this.textAnimation.addListener(this);
		
		addAnimation(textAnimation);

		final ChannelGroup channelGroup = layerModel.getChannelGroup();
		
		// When channelGroup is null, none of the optional animations are created.
		if (channelGroup != null) {
			final AnimatableColorValue fillColor = channelGroup.fillColor;
			
			if (fillColor != null) {
				fillColorAnimation   = fillColor.createAnimation();
				fillColorAnimation.addListener(this);
				addAnimation(fillColorAnimation);
			}
		}
		
		if (channelGroup != null) {
			final AnimatableColorValue strokeColor = channelGroup.strokeColor;
			
			if (strokeColor != null) {
				strokeColorAnimation   = strokeColor.createAnimation();
				strokeColorAnimation.addListener(this);
				addAnimation(strokeColorAnimation);
			}
		}
		
		if (channelGroup != null) {
			final FloatAnimatable width = channelGroup.strokeWidth;
			
			if (width != null) {
				strokeWidthAnimation   = width.createAnimation();
				strokeWidthAnimation.addListener(this);
				addAnimation(strokeWidthAnimation);
			}
		}
		
		if (channelGroup != null) {
			final FloatAnimatable tracking = channelGroup.tracking;
			
			if (tracking != null) {
				trackingAnimation   = tracking.createAnimation();
				trackingAnimation.addListener(this);
				addAnimation(trackingAnimation);
			}
		}
	}
	
	/**
	 * Glyphs have a ShapeGroup for each shape that they are composed of.
	 */
	public final List<ShapeGroupContent> getContentsForGlyph(final LayerSpec glyph) {
		// The cached list is returned as is, so the same ShapeGroupContent instances serve every frame.
		if (glyphCache.containsKey(glyph)) {
			return glyphCache.get(glyph);
		}

		// On a miss, one ShapeGroupContent is created per ShapeGroup, with this layer as owner,
		// before the list is cached.
		final List<ShapeGroup> shapeGroups = glyph.getShapes();
		final int size = shapeGroups.size();
		final List<ShapeGroupContent> contents = new ArrayList<>(size);

		for (int i = 0; i < size; ++i) {
			final ShapeGroup shapeGroup = shapeGroups.get(i);
			final ShapeGroupContent shape = new ShapeGroupContent(drawable, this, shapeGroup);
			contents.add(shape);
		}

		glyphCache.put(glyph, contents);
		return contents;
	}
	
	/**
	 * Draws through charBuffer in the order strokeOverFill asks for: when true, fill first with
	 * the stroke on top; otherwise stroke first with the fill over it.
	 */
	public final void drawCharacter(final char c, final TextDocument textDocument, final Canvas canvas) {
		charBuffer[0] = c;
		
		if (textDocument.strokeOverFill) {
			drawChars(charBuffer, fillPaint, canvas);
			drawChars(charBuffer, strokePaint, canvas);
		}
		else {
			drawChars(charBuffer, strokePaint, canvas);
			drawChars(charBuffer, fillPaint, canvas);
		}
	}
	
	public final void drawChars(final char[] chars, final Paint paint, final Canvas canvas) {
		// A color of 0 is fully transparent, so nothing would show. Skipping a zero stroke width
		// also avoids Android drawing a one-pixel hairline.
		if (paint.getColor() == 0) return;
		
		if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) return;
		
	    // Draws the single character at the current canvas origin; callers position it by
	    // translating the canvas.
	    canvas.drawText(chars, 0, 1, 0, 0, paint);
	}
	
	/**
	 * Applies the same skip rules as drawChars to a glyph path.
	 */
	public final void drawPath(final Path path, final Paint paint, final Canvas canvas) {
	      if (paint.getColor() == 0) return;
	      
	      if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) return;
	      
	      canvas.drawPath(path, paint);
	}
	
	/**
	 * Forwards value callbacks for the fill color, stroke color, stroke width and tracking
	 * properties to the matching animations.
	 */
    @Override
	public <T> void addValueCallback(final T propertyId, final ValueCallback<T> callback) {
		super.addValueCallback(propertyId, callback);
		
		// Property ids are compared by identity, so only the exact PropertyKeys constants match. A
		// callback for a property whose animation is null reaches only the superclass.
		if (propertyId == PropertyKeys.INT_ONE && fillColorAnimation != null) {
			fillColorAnimation.setValueCallback((ValueCallback<Integer>) callback);
		}
		else if (propertyId == PropertyKeys.INT_TWO && strokeColorAnimation != null) {
			strokeColorAnimation.setValueCallback((ValueCallback<Integer>) callback);
		}
		else if (propertyId == PropertyKeys.FLOAT_TWO && strokeWidthAnimation != null) {
			strokeWidthAnimation.setValueCallback((ValueCallback<Float>) callback);
		}
		else if (propertyId == PropertyKeys.FLOAT_THREE && trackingAnimation != null) {
			trackingAnimation.setValueCallback((ValueCallback<Float>) callback);
		}
	}
	
	/**
	 * Draws each character as the glyph shapes from the composition's character table, looked up
	 * by a hash of the character, font family and style. A character with no glyph is skipped and
	 * the canvas does not advance.
	 */
	public final void drawGlyphs(final TextDocument textDocument, final Matrix parentMatrix, final Font2 font, final Canvas canvas) {
		// fontScale is size / 100, so size 50 gives 0.5.
		final float fontScale = ((float) textDocument.size) / 100f;
		final float parentMatrixScale = PathUtils.getMatrixScale(parentMatrix);
		String text = textDocument.text;
		
		for (int j = 0; j < text.length(); j++) {
			final char c = text.charAt(j);
			final int hashCode = LayerSpec.generateHash(c, font.getFamily(), font.getStyle());
			LayerSpec glyph = (LayerSpec) composition.getCharacters().get(hashCode);
			
			if (glyph == null) continue;

			drawGlyph(glyph, parentMatrix, fontScale, textDocument, canvas);
			// Advance in pixels: glyph width 60 at size 50, density 2 and parent scale 1 gives 60
			// * 0.5 * 2 * 1 = 60. Tracking 20 adds 20 / 10 = 2, plus any animated tracking, scaled
			// by the parent scale.
			final float tx = (float) glyph.getWidth() * fontScale * PathUtils.getDensityScale() * parentMatrixScale;
			float kerning =  (textDocument.tracking / 10f);
			
			if (trackingAnimation != null) {
				kerning += trackingAnimation.getCurrentValue();
			}
			
			// Translating after each glyph moves the origin, so the next glyph is drawn at 0,0.
			canvas.translate(tx + (kerning * parentMatrixScale), 0);
		}
	}
	
	/**
	 * Draws with a platform Typeface instead of glyph shapes, and draws nothing when the drawable
	 * has no typeface for the font's family and style.
	 */
	public final void drawTextWithTypeface(final TextDocument textDocument, final Font2 font, final Matrix parentMatrix, final Canvas canvas) {
		final float parentMatrixScale = PathUtils.getMatrixScale(parentMatrix);
		final Typeface typeface = drawable.getTypeface(font.getFamily(), font.getStyle());
		
		if (typeface == null) {
			return;
		}
		
		String text = textDocument.text;
		final TextDelegate textDelegate = drawable.getTextDelegate();
		
		if (textDelegate != null) {
			// A text delegate, when present, may replace the document text before drawing.
			text = textDelegate.getText(text);
		}
		
		fillPaint.setTypeface(typeface);
		// The text size is the document size times the density scale. The stroke paint copies
		// typeface and size so that both passes outline the same shapes.
		fillPaint.setTextSize((float) (textDocument.size * PathUtils.getDensityScale()));
		strokePaint.setTypeface(fillPaint.getTypeface());
		strokePaint.setTextSize(fillPaint.getTextSize());
		
		for (int j = 0; j < text.length(); j++) {
			char c = text.charAt(j);
			drawCharacter(c, textDocument, canvas);
			char[] tempCharArray = charBuffer;
			tempCharArray[0] = c;
			// Each advance is the measured width of this one character, plus tracking / 10 and any
			// animated tracking, the latter scaled by the parent matrix.
			float charWidth = fillPaint.measureText(tempCharArray, 0, 1);
			float kerning =  (textDocument.tracking / 10f);
			
			if (trackingAnimation != null) {
				kerning += trackingAnimation.getCurrentValue();
			}
			
			canvas.translate(charWidth + (kerning * parentMatrixScale), 0);
		}
	}
	
	/**
	 * Transforms each cached shape path of the glyph into canvas space. Because preTranslate and
	 * preScale act before what the matrix already holds, the font scale applies first, then the
	 * baseline shift, then parentMatrix. The path is transformed in place.
	 */
	public final void drawGlyph(final LayerSpec glyph, final Matrix parentMatrix, final float fontScale, final TextDocument textDocument, final Canvas canvas) {
		final List<ShapeGroupContent> contents = getContentsForGlyph(glyph);
		final int size = contents.size();
		
		for (int i = 0; i < size; ++i) {
			final ShapeGroupContent shapeGroup =contents.get(i);
			final Path path = shapeGroup.getPath();
			path.computeBounds(glyphBounds, false);
			glyphMatrix.set(parentMatrix);
			// The shift is negated because canvas y grows downward, so a positive baselineShift
			// moves the glyph up.
			glyphMatrix.preTranslate(0, (float) -textDocument.baselineShift * PathUtils.getDensityScale());
			glyphMatrix.preScale(fontScale, fontScale);
			path.transform(glyphMatrix);
			
			if (textDocument.strokeOverFill) {
				drawPath(path, fillPaint, canvas);
				drawPath(path, strokePaint, canvas);
			}
			else {
				drawPath(path, strokePaint, canvas);
				drawPath(path, fillPaint, canvas);
			}
		}
	}
	
	@Override
	public void draw(final Canvas canvas, final Matrix parentMatrix, final int parentAlpha) {
		canvas.save();
		
		if (!drawable.useTextGlyphs()) {
			// Typeface text is drawn in layer coordinates, so the parent matrix is set on the
			// canvas; glyph mode instead applies parentMatrix to each path.
			canvas.setMatrix(parentMatrix);
		}
		
		final TextDocument textDocument = textAnimation.getCurrentValue();
		final Font2 font = (Font2) composition.getFonts().get(textDocument.fontName);
		
		// Restoring before the return keeps save and restore balanced when the font is missing.
		if (font == null) {
			canvas.restore();
			return;
		}
		
		if (fillColorAnimation != null) {
			fillPaint.setColor(fillColorAnimation.getCurrentValue());
		}
		else {
			fillPaint.setColor(textDocument.fillColor);
		}
		
		if (strokeColorAnimation != null) {
			strokePaint.setColor(strokeColorAnimation.getCurrentValue());
		}
		else {
			strokePaint.setColor(textDocument.strokeColor);
		}

		// Opacity is a 0 to 100 value scaled to alpha 0 to 255 with integer math, so 50 gives 50 *
		// 255 / 100 = 127. It is set after the colors, so it replaces their alpha.
		final int opacity = (((Integer) transform.getOpacity().getCurrentValue()) * 255 / 100);
		fillPaint.setAlpha(opacity);
		strokePaint.setAlpha(opacity);
		
		if (strokeWidthAnimation != null) {
			strokePaint.setStrokeWidth(strokeWidthAnimation.getCurrentValue());
		}
		else {
			// Without an animation, the document width is scaled to pixels: width 2 at density 2
			// and parent scale 1.5 gives 6. An animated width is used as is.
			final float parentMatrixScale = PathUtils.getMatrixScale(parentMatrix);
			strokePaint.setStrokeWidth((float) (textDocument.strokeWidth * PathUtils.getDensityScale() * parentMatrixScale));
		}

		if (drawable.useTextGlyphs()) {
			drawGlyphs(textDocument, parentMatrix, font, canvas);
		}
		else {
			drawTextWithTypeface(textDocument, font, parentMatrix, canvas);
		}
		canvas.restore();
	}
}

package unnamed;

import android.graphics.RectF;
import android.util.Pair;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Plans the tile grid for the pages and requests whole-page thumbnails and tiles around the
 * current scroll position. prepareLayout must run first, because every other method reads the
 * fields it sets.
 */
public class PdfPageRenderer {
    /**
     * The whole page in page-relative coordinates, used for every full-page thumbnail request.
     */
    public final RectF SINGLE_RENDER_SIZE = new RectF(0f, 0f, 1f, 1f);

    public PDFView pdfView;

    public int renderWidth;
    public int renderHeight;

    public Pair<Integer, Integer> gridSize;
    public float pageSpacing;
    public float tileRenderWidth;
    public float tileRenderHeight;
    public float relTileWidth;
    public float relTileHeight;
    public float columnWidth;
    public float rowHeight;
    public float contentOffsetY;
    public float contentOffsetX;
    public float scaledPageWidth;
    public float scaledPageHeight;
    public int renderedTiles;

    public PdfPageRenderer(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    /**
     * Order matters here. gridSize must be set before the row, column and tile sizes, and the
     * offsets and pageSpacing must be set before renderVisible, because findCell reads them.
     */
    public void prepareLayout() {
        scaledPageHeight = pdfView.a(pdfView.getOptimalPageHeight());
        scaledPageWidth = pdfView.a(pdfView.getOptimalPageWidth());
        renderWidth = (int) (pdfView.getOptimalPageWidth() * RenderConstants.THUMBNAIL_RATIO);
        renderHeight = (int) (pdfView.getOptimalPageHeight() * RenderConstants.THUMBNAIL_RATIO);

        gridSize = calculateGridSize();

        // Scrolled offsets are zero or negative. Negating min(offset, 0) gives a non-negative
        // distance, for example -350 becomes 350 and a positive 20 becomes 0.
        contentOffsetX = -MathHelper.min(pdfView.getCurrentXOffset(), 0f);
        contentOffsetY = -MathHelper.min(pdfView.getCurrentYOffset(), 0f);

        rowHeight = scaledPageHeight / gridSize.second;
        columnWidth = scaledPageWidth / gridSize.first;

        relTileWidth = 1f / gridSize.first;
        relTileHeight = 1f / gridSize.second;

        // This equals PART_SIZE times the tile count, so one full tile comes out at PART_SIZE
        // pixels. For example, 4 columns gives PART_SIZE * 4.
        tileRenderWidth = RenderConstants.PART_SIZE / relTileWidth;
        tileRenderHeight = RenderConstants.PART_SIZE / relTileHeight;

        // Restarts at 1 on every layout pass and is handed to each tile request.
        renderedTiles = 1;
        pageSpacing = pdfView.a((float) pdfView.getSpacingPx());
        // Spacing shrinks by its share per page, for example 10 px over 5 pages gives 8.
        pageSpacing -= pageSpacing / pdfView.getPageCount();

        int renderedCells = renderVisible();

        // END walks distances 0, 1, 2 and looks one view size ahead. Otherwise it walks 0, -1, -2.
        // Both stop after PRELOAD_COUNT pages or once CACHE_SIZE cells are reached.
        if(pdfView.getScrollDir().equals(PDFView.c.END)) {
            int i = 0;
            while (i < RenderConstants.PRELOAD_COUNT && renderedCells < RenderConstants.Cache.CACHE_SIZE) {
                renderedCells += renderPage(i, RenderConstants.Cache.CACHE_SIZE - renderedCells, true);
                i++;
            }
        } else {
            int i = 0;
            while (i > -RenderConstants.PRELOAD_COUNT && renderedCells < RenderConstants.Cache.CACHE_SIZE) {
                renderedCells += renderPage(i, RenderConstants.Cache.CACHE_SIZE - renderedCells, false);

                i--;
            }
        }
    }

    /**
     * Renders all pages that are visible at the current scroll position
     * @return number of tiles that were rendered in this step
     */
    public int renderVisible() {
        PageCell topLeftCell, bottomRightCell;
        int renderedCells = 0;

        if (pdfView.g()) {
            // Render top-left of top page to bottom-right of bottom page
            topLeftCell = findCell(pdfView.getCurrentYOffset(), false);
            // Adding 1 makes the last visible pixel pick the cell it belongs to, not the first
            // cell beyond the view.
            bottomRightCell = findCell(pdfView.getCurrentYOffset() - pdfView.getHeight() + 1, true);

            int cellsToRender;

            // On one page the span is inclusive, so columns 2 to 5 gives 4. Across pages it counts
            // the rest of the first page, the cells up to the end on the last page, and full pages
            // in between. For example, with 6 per page, top column 4, bottom column 1 and one page
            // between: 2 + 2 + 6 = 10.
            if (topLeftCell.pageIndex == bottomRightCell.pageIndex) {
                cellsToRender = bottomRightCell.column - topLeftCell.column + 1;
            } else {
                cellsToRender =
                        (gridSize.second - topLeftCell.column + 0) +
                                (bottomRightCell.column + 1);
                for (int i = topLeftCell.pageIndex + 1; i < bottomRightCell.pageIndex; i++) {
                    cellsToRender += gridSize.second;
                }
            }

            for (int i = 0; i < cellsToRender; i++) {
                if (renderedCells >= RenderConstants.Cache.CACHE_SIZE) {
                    break;
                }

                // Passes only the remaining budget, so the total stays within CACHE_SIZE.
                renderedCells += renderPage(i, RenderConstants.Cache.CACHE_SIZE - renderedCells, false);
            }
        } else {
            // Render top-left of left page to bottom-right of right page
            topLeftCell = findCell(pdfView.getCurrentXOffset(), false);
            bottomRightCell = findCell(pdfView.getCurrentXOffset() - pdfView.getWidth() + 1, true);

            int cellsToRender;

            if (topLeftCell.pageIndex == bottomRightCell.pageIndex) {
                cellsToRender = bottomRightCell.row - topLeftCell.row + 1;
            } else {
                cellsToRender =
                        (gridSize.first - topLeftCell.row + 0) +
                                (bottomRightCell.row + 1);
                for (int i = topLeftCell.pageIndex + 1; i < bottomRightCell.pageIndex; i++) {
                    cellsToRender += gridSize.first;
                }
            }

            for (int i = 0; i < cellsToRender; i++) {
                if (renderedCells >= RenderConstants.Cache.CACHE_SIZE) {
                    break;
                }

                renderedCells += renderPage(i, RenderConstants.Cache.CACHE_SIZE - renderedCells, false);
            }
        }

        // Render previous and next page
        int previousPage = translatePage(topLeftCell.pageIndex - 1);
        if (previousPage >= 0) {
            requestPageRender(topLeftCell.pageIndex - 1, previousPage);
        }

        int nextPage = translatePage(topLeftCell.pageIndex + 1);
        if (nextPage >= 0) {
            requestPageRender(topLeftCell.pageIndex + 1, nextPage);
        }

        return renderedCells;
    }

    /**
     * Renders the tiles of the page found {@code distance} tile rows (or columns) away from the current
     * position and returns how many tiles were rendered for this page.
     *
     * @param distance    Offset from the current position, in tile rows (vertical) or tile columns (horizontal)
     * @param maxToRender Maximum number of tiles to be rendered
     * @param downward    Whether to look one view height (or width) past the current position
     * @return Number of rendered tiles
     */
    public final int renderPage(int distance, int maxToRender, boolean downward) {
        float pageOffset;
        float currentOffset;
        int viewSize;

        if (pdfView.g()) {
            // Calculate search space for page to render
            pageOffset = rowHeight * distance + 1.0F;
            currentOffset = pdfView.getCurrentYOffset();
            viewSize = downward ? pdfView.getHeight() : 0;
        } else {
            // Calculate search space for page to render
            pageOffset = columnWidth * distance;
            currentOffset = pdfView.getCurrentXOffset();
            viewSize = downward ? pdfView.getWidth() : 0;
        }

        // Find page that is contained in the search range
        PageCell topLeftCell = findCell(currentOffset - viewSize - pageOffset, false);

        final int page = topLeftCell.pageIndex;

        final int plainPage = translatePage(page);
        // A page with no document page renders nothing and counts 0.
        if (plainPage < 0) {
            return 0;
        }

        // Render this page
        requestPageRender(page, plainPage);

        int renderedCells = 0;

        if (pdfView.g()) {
            // Tile range covering the view plus one extra on each side, clamped to [0,
            // gridSize.first]. For example, offset 250, columnWidth 100 and width 300 give 1 to 7.
            // Here the loop index goes into renderTile's column parameter and the cell's column
            // into its row parameter.
            int startX = MathHelper.max(MathHelper.floor(contentOffsetX / columnWidth) - 1, 0);
            int endX = MathHelper.min(MathHelper.ceil((contentOffsetX + pdfView.getWidth()) / columnWidth) + 1, gridSize.first);

            for (int row = startX; row <= endX; row++) {
                if (renderTile(page, plainPage, topLeftCell.column, row, relTileWidth, relTileHeight)) {
                    renderedCells++;
                }

                // The check comes after the attempt, so one tile is always tried even when
                // maxToRender is 0 or less.
                if (renderedCells >= maxToRender) {
                    break;
                }
            }
        } else {
            int startY = MathHelper.max(MathHelper.floor(contentOffsetY / rowHeight) - 1, 0);
            int endY = MathHelper.min(MathHelper.ceil((contentOffsetY + pdfView.getHeight()) / rowHeight) + 1, gridSize.second);

            for (int row = startY; row <= endY; row++) {
                if (renderTile(page, plainPage, row, topLeftCell.row, relTileWidth, relTileHeight)) {
                    renderedCells++;
                }

                if (renderedCells >= maxToRender) {
                    break;
                }
            }
        }

        return renderedCells;
    }

    /**
     * Calculates the number of tiles we have to render per row and column of pages.
     * <p>
     * This is dependent on the zoom level (larger zoom -> more tiles)
     *
     * @return Pair of horizontal and vertical tile counts
     */
    public final Pair<Integer, Integer> calculateGridSize() {
        // A tile covers PART_SIZE / (size * zoom) of the page, so the count is ceil(size * zoom /
        // PART_SIZE). For example, height 1000, zoom 2 and PART_SIZE 256 give ceil(7.81) = 8.
        final float relTileSizeX = 1f / pdfView.getOptimalPageWidth();
        final float relTileSizeY = 1f / pdfView.getOptimalPageHeight();

        final float relTileHeight = relTileSizeY * RenderConstants.PART_SIZE / pdfView.getZoom();
        final float relTileWidth = relTileSizeX * RenderConstants.PART_SIZE / pdfView.getZoom();

        final int horCount = MathHelper.ceil(1f / relTileHeight);
        final int vertCount = MathHelper.ceil(1f / relTileWidth);

        // first is the count across the width (columns) and second the count across the height
        // (rows), which matches columnWidth and rowHeight in prepareLayout.
        return new Pair<>(vertCount, horCount);
    }

    /**
     * Finds the cell containing the provided position (absolute coordinates to content area of all pages)
     *
     * @param position position of page in PDF page list container
     * @param right    true: snap to right edge of page, false: snap to left edge of page
     * @return Cell containing the position
     */
    public final PageCell findCell(float position, boolean right) {
        PageCell cell = new PageCell();

        float clampedPosition = -MathHelper.min(position, 0f);

        if (pdfView.g()) {
            // Example: 1601 / (500 + 10) gives page 3, with 71 px remaining inside it.
            cell.pageIndex = MathHelper.floor(clampedPosition / (scaledPageHeight + pageSpacing));

            // Find relative position of cell in page
            float relativeX = contentOffsetX / columnWidth;
            float relativeY = Math.abs((clampedPosition - cell.pageIndex * (scaledPageHeight + pageSpacing))) / rowHeight;

            // Right-snapped cells round up and left-snapped cells round down, so partly visible
            // cells are included. In this branch row holds the X index and column the Y index.
            cell.row = right ? MathHelper.ceil(relativeX) : MathHelper.floor(relativeX);
            cell.column = right ? MathHelper.ceil(relativeY) : MathHelper.floor(relativeY);
        } else {
            cell.pageIndex = MathHelper.floor(clampedPosition / (scaledPageWidth + pageSpacing));

            float relativeX = Math.abs((clampedPosition - cell.pageIndex * (scaledPageWidth + pageSpacing))) / columnWidth;
            float relativeY = contentOffsetY / rowHeight;

            cell.row = right ? MathHelper.ceil(relativeX) : MathHelper.floor(relativeX);
            cell.column = right ? MathHelper.ceil(relativeY) : MathHelper.floor(relativeY);
        }

        return cell;
    }

    /**
     * Requests a full page render unless it is already cached.
     */
    public final void requestPageRender(int page, int plainPageIndex) {
        if (pdfView.i.a(page, plainPageIndex, renderWidth, renderHeight, SINGLE_RENDER_SIZE)) {
            return;
        }

        pdfView.B.a(page, plainPageIndex, renderWidth, renderHeight,
                SINGLE_RENDER_SIZE,
                true, 0, pdfView.f(), pdfView.e());
    }

    /**
     * Calculates the cut-in of the tile associated with the provided grid position and page.
     * <p>
     * The tile is sent to the render task unless it is already cached
     *
     * @return true if the tile has a size to render
     */
    public final boolean renderTile(int page, int plainPageIndex, int row, int column, float pageRelTileWidth, float pageRelTileHeight) {
        // Example: column 3 with a fraction of 0.25 starts at 0.75.
        float oX = column * pageRelTileWidth;
        float oY = row * pageRelTileHeight;

        float x = pageRelTileWidth;
        float y = pageRelTileHeight;

        // Clips the last tile at the page edge, so the rectangle never passes 1. For example, an
        // origin of 0.9 with 0.25 becomes 0.1 wide.
        if (oX + pageRelTileWidth > 1f) {
            x = 1 - oX;
        }

        if (oY + pageRelTileHeight > 1f) {
            y = 1 - oY;
        }

        // A full tile comes out at PART_SIZE pixels and a clipped tile is smaller.
        float pRW = tileRenderWidth * x;
        float pRH = tileRenderHeight * y;

        RectF renderSize = new RectF(oX, oY, oX + x, oY + y);

        // A tile starting at or past the edge has no size and is neither requested nor counted.
        if (pRW > 0 && pRH > 0) {
            if (!pdfView.i.a(page, plainPageIndex, pRW, pRH, renderSize, renderedTiles)) {
                pdfView.B.a(page, plainPageIndex, pRW, pRH, renderSize, false, renderedTiles, pdfView.f(), pdfView.e());
            }

            // Counts the tile even when no request was sent.
            renderedTiles++;

            return true;
        }

        return false;
    }

    /**
     * Translates the user page to the document page
     *
     * @return Document page to be loaded, or -1 if there is none
     */
    public final int translatePage(int userPage) {
        int page;
        // With a user-page mapping, the index must fall within it. Without one, pages map to
        // themselves.
        if (pdfView.getOriginalUserPages() != null) {
            if (userPage < 0 || userPage >= pdfView.getOriginalUserPages().length) {
                return -1;
            }

            page = pdfView.getOriginalUserPages()[userPage];
        } else {
            page = userPage;
        }

        // Returns -1 for a negative mapped page or a userPage at or past the document page count.
        if (page >= 0 && userPage < pdfView.getDocumentPageCount()) {
            return page;
        } else {
            return -1;
        }
    }

    /**
     * A page index plus tile indices within that page, as produced by findCell.
     */
    public class PageCell {
        public int pageIndex;
        public int row;
        public int column;
    }
}

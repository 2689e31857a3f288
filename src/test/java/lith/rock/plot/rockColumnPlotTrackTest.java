package lith.rock.plot;

import static org.junit.Assert.*;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

import iqstrat.iqstratTracksStruct;
import lith.rock.rockColumnListStruct;
import lith.rock.rockColumnStruct;
import lith.rock.rockColumnUtility;
import parse.io.ReadRockColumnSymbolsXMLFile;
import parse.parseRockColumnSymbolsListStruct;

/** The rock column track drawn into an image for a two-interval column: sandstone over limestone. */
public class rockColumnPlotTrackTest
{
  /**
   * Colours as 24-bit 0xRRGGBB; rgb() strips the alpha byte so pixels compare against these
   * directly.
   */
  private static final int YELLOW = 0xFFFF00, BLUE = 0x00AAFF, WHITE = 0xFFFFFF, BLACK = 0x000000;

  /**
   * One interval of the column. igrains has one entry per grain-size class: 1 marks a class as
   * present, -1 as absent.
   */
  private static rockColumnStruct interval(double dStart, double dEnd, String sPrimary, int iTexture, int[] igrains)
  {
    rockColumnStruct st = new rockColumnStruct();
    st.depthStart = dStart;
    st.depthEnd   = dEnd;
    st.sPrimary   = sPrimary;
    st.iTexture   = iTexture;
    st.igrains    = igrains;
    return (st);
  }

  // 1000-1010 sandstone, 1010-1020 limestone, on 1000-1020 at 20 ft a 100 pixels: each block is 50 pixels
  private static BufferedImage draw(int iDataType, int iType, int iWidth)
  {
    // Both intervals resolve their colours and patterns from this shipped symbol set, so its
    // colours fix the expected YELLOW and BLUE.
    parseRockColumnSymbolsListStruct stSymbols =
        new ReadRockColumnSymbolsXMLFile(ReadRockColumnSymbolsXMLFile.FILE).Process("data/rock_column_symbols.xml");
    rockColumnListStruct stList = new rockColumnListStruct();
    stList.iCount = 2;
    stList.stItem = new rockColumnStruct[] {
      interval(1000, 1010, "SS", 3, new int[] { -1, -1, -1, 1, 1, -1, -1, -1 }),
      interval(1010, 1020, "LS", 5, new int[] { 1, -1, -1, -1, -1, -1, -1, -1 }) };

    // iDataType 0 is drawn top to bottom and 1 bottom to top, as the test names show. The depth
    // range 1000 to 1020 over 100 pixels is 5 pixels a foot.
    rockColumnPlotTrack track = new rockColumnPlotTrack(iDataType, 1000.0, 1020.0, 4, stSymbols);
    track.setRockColumn(stList);
    // 200 rows: the header band in the top 100, then the two 50-pixel blocks.
    BufferedImage img = new BufferedImage(iWidth, 200, BufferedImage.TYPE_INT_RGB);
    Graphics g = img.getGraphics();
    // Every WHITE assertion relies on this fill, because the track leaves unused pixels unpainted.
    g.setColor(java.awt.Color.white);
    g.fillRect(0, 0, iWidth, 200);
    track.draw(g, iType, 0, iWidth);
    g.dispose();
    track.close();
    return (img);
  }

  /**
   * getRGB carries alpha in its top byte, which is masked off here.
   */
  private static int rgb(BufferedImage img, int x, int y) { return (img.getRGB(x, y) & 0xFFFFFF); }

  @Test
  public void rockColumnTilesTheWeatheringWidthInTheRockColour()
  {
    // The 76 view draws each rock as tiles of 10 pixels. The number of tiles is the rock's
    // weathering count: 7 for sandstone, so it ends at x 70, and 9 for limestone, so it ends at x
    // 90.
    BufferedImage img = draw(0, 76, 100);
    // The header band colour is packed from its r, g, b triple into 0xRRGGBB.
    int[] c = iqstratTracksStruct.COLORS[1];
    assertEquals((c[0] << 16) | (c[1] << 8) | c[2], rgb(img, 5, 30));  // header band
    assertEquals(YELLOW, rgb(img, 65, 102));   // sandstone: 7 tiles of 10 pixels
    assertEquals(WHITE,  rgb(img, 75, 102));
    assertEquals(BLACK,  rgb(img, 1, 101));    // a sand grain (first tile, row 1, left column)
    assertEquals(BLACK,  rgb(img, 50, 150));   // limestone: first row of the brick pattern
    assertEquals(BLUE,   rgb(img, 83, 152));   // 9 tiles
    assertEquals(WHITE,  rgb(img, 95, 152));
  }

  @Test
  public void bottomToTopPutsDepthStartAtTheBottom()
  {
    BufferedImage img = draw(1, 76, 100);
    assertEquals(BLUE,   rgb(img, 83, 102));   // limestone is now the upper block
    assertEquals(YELLOW, rgb(img, 65, 195));   // sandstone reaches the bottom of the plot
    assertEquals(WHITE,  rgb(img, 75, 195));
    // In the texture view the limestone starts at the left edge, so x 43 lies inside its 50
    // pixels.
    assertEquals(BLUE,   rgb(draw(1, 77, 140), 43, 102));  // texture: limestone in its own interval
    BufferedImage grains = draw(1, 78, 160);
    assertEquals(BLUE,   rgb(grains, 5, 125));   // grain size: limestone above the sandstone
    assertEquals(WHITE,  rgb(grains, 5, 175));
    assertEquals(YELLOW, rgb(grains, 65, 175));  // sandstone down to the plot's bottom edge
  }

  @Test
  public void textureWidthAndGrainClassesComeFromTheInterval()
  {
    BufferedImage tex = draw(0, 77, 140);
    // The texture width is 10 pixels per unit of iTexture: 3 gives 30 and 5 gives 50.
    assertEquals(YELLOW, rgb(tex, 25, 102));   // iTexture 3: 30 pixels
    assertEquals(WHITE,  rgb(tex, 35, 102));
    assertEquals(BLUE,   rgb(tex, 43, 152));   // iTexture 5: 50 pixels
    // 160 pixels shared by 8 grain classes gives 20 each. x 45 falls in class 2, x 65 in class 3
    // and x 85 in class 4.
    BufferedImage grains = draw(0, 78, 160);   // 8 columns of 20 pixels
    assertEquals(YELLOW, rgb(grains, 65, 125)); // fine
    assertEquals(YELLOW, rgb(grains, 85, 125)); // medium
    assertEquals(WHITE,  rgb(grains, 45, 125)); // very fine: not present
    assertEquals(BLUE,   rgb(grains, 5, 175));  // limestone ending at the plot's end depth
  }

  @Test
  public void columnDataIsRebuiltAsANewList()
  {
    // A null list gives null, not an empty list.
    assertNull(rockColumnUtility.getData(null, 4));
    rockColumnListStruct stList = new rockColumnListStruct();
    stList.iCount = 3;
    stList.stItem = new rockColumnStruct[] {
      interval(1000, 1005, "SS", 3, new int[] { -1, -1, -1, 1, -1, -1, -1, -1 }),
      interval(1005, 1010, "SS", 3, new int[] { -1, -1, -1, 1, -1, -1, -1, -1 }),
      interval(1010, 1020, "SS", 4, new int[] { -1, -1, -1, 1, -1, -1, -1, -1 }) };
    // The first two intervals share rock, texture and grains, so they merge into 1000 to 1010. The
    // third differs in iTexture and stays separate.
    rockColumnListStruct st = rockColumnUtility.getData(stList, 4);
    assertNotSame(stList, st);
    assertEquals(2, st.iCount);                // the two like intervals are joined
    assertEquals(1010.0, st.stItem[0].depthEnd, 0.0);
    assertEquals(4, st.stItem[1].iTexture);
    assertEquals(3, stList.iCount);            // the well's list is left as it was
  }
}

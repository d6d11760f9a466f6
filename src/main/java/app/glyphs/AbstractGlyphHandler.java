/*
 * Base class for glyph handlers built on the operator engine. The constructor registers twenty-two
 * operator processors, one for each integer code from 0 to 21, and subclasses implement process
 * for each Glyph. A glyph list shared by all instances is built once, when the class loads, from
 * the default list plus an additional resource file.
 */
package app.glyphs;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import context.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.WeakHashMap;

public abstract class AbstractGlyphHandler extends engine.OperatorEngine
{
    public static final glyphlist.GlyphList glyphList;
    public Context context;
    public cache.Cache cache;
    public int mode;
    /**
     * Entries are dropped once their keys are no longer strongly reachable elsewhere.
     */
    public final WeakHashMap weakCache = new WeakHashMap();

    public AbstractGlyphHandler()
    {
        // Register the operator processors handled by this engine
        addOperator(new operators.OperatorProcessor(6));
        addOperator(new operators.OperatorProcessor(1));
        addOperator(new operators.OperatorProcessor(0));
        addOperator(new operators.OperatorProcessor(7));
        addOperator(new operators.OperatorProcessor(4));
        addOperator(new operators.OperatorProcessor(3));
        addOperator(new operators.OperatorProcessor(2));
        addOperator(new operators.OperatorProcessor(10));
        addOperator(new operators.OperatorProcessor(11));
        addOperator(new operators.OperatorProcessor(8));
        addOperator(new operators.OperatorProcessor(9));
        addOperator(new operators.OperatorProcessor(12));
        addOperator(new operators.OperatorProcessor(18));
        addOperator(new operators.OperatorProcessor(19));
        addOperator(new operators.OperatorProcessor(14));
        addOperator(new operators.OperatorProcessor(5));
        addOperator(new operators.OperatorProcessor(15));
        addOperator(new operators.OperatorProcessor(16));
        addOperator(new operators.OperatorProcessor(17));
        addOperator(new operators.OperatorProcessor(13));
        addOperator(new operators.OperatorProcessor(20));
        addOperator(new operators.OperatorProcessor(21));
    }

    public abstract void process(Glyph glyph);

    // Load the additional glyph list on top of the default one
    static {
        try
        {
            InputStream input;
            // The PDFBox loader's stream is used once the loader is ready. Otherwise the same file
            // is read from the classpath, which needs a leading slash to resolve from the root.
            if (PDFBoxResourceLoader.isReady())
            {
                input = PDFBoxResourceLoader.getStream("com/tom_roush/pdfbox/resources/glyphlist/additional.txt");
            }
            else
            {
                input = glyphlist.GlyphList.class.getResourceAsStream("/com/tom_roush/pdfbox/resources/glyphlist/additional.txt");
            }
            // The additional file's entries are combined with GlyphList.DEFAULT into one list.
            glyphList = new glyphlist.GlyphList(glyphlist.GlyphList.DEFAULT, input);
            input.close();
        }
        catch (IOException e)
        {
            // Wrapping the exception makes class initialization fail, so glyphList is never seen
            // unset.
            throw new RuntimeException(e);
        }
    }
}

package com.itextpdf.svg.css;

import com.itextpdf.styledxmlparser.css.CommonCssConstants;
import com.itextpdf.styledxmlparser.css.resolve.AbstractCssContext;
import com.itextpdf.styledxmlparser.css.resolve.CssDefaults;
import com.itextpdf.styledxmlparser.css.util.CssDimensionParsingUtils;
import com.itextpdf.styledxmlparser.exceptions.StyledXMLParserException;

import java.util.Map;

/**
 * Holds the root font size used to resolve relative font lengths in SVG styles.
 */
public class SvgCssContext extends AbstractCssContext {

    /** The root element's font size, in points. */
    public float rootFontSize;

    /**
     * Creates a new {@link SvgCssContext} instance.
     */
    public SvgCssContext() {
        String defaultSize = CssDefaults.getDefaultValue(CommonCssConstants.FONT_SIZE);
        if (defaultSize != null) {
            // Replace a size keyword by its value
            Map keywordValues = CommonCssConstants.FONT_ABSOLUTE_SIZE_KEYWORDS_VALUES;
            // The default may be an absolute-size keyword, which parseAbsoluteLength cannot read,
            // so it is first swapped for its mapped length.
            if (keywordValues.containsKey(defaultSize)) {
                defaultSize = (String) keywordValues.get(defaultSize);
            }
        }
        // If parsing throws, rootFontSize stays at its field default of 0.
        try {
            this.rootFontSize = CssDimensionParsingUtils.parseAbsoluteLength(defaultSize);
        } catch (StyledXMLParserException exc) {
            // An unparsable default size is ignored.
        }
    }

}

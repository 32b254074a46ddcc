// Stand-in for the capture SDK (no registry serves it): the data formats a parser reads.
package com.belritra.datacapture.parser;

public enum ParserDataFormat {
    GS1_AI
}

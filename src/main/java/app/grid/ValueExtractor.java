/*
 * Maps a MaskedWord to its letterCount wherever a Function is needed; any other argument type
 * throws ClassCastException.
 */
package app.grid;

import app.game.MaskedWord;

import java.util.function.Function;

/**
 * The type Value extractor.
 */
public final class ValueExtractor implements Function<Object, Object> {
    public static final ValueExtractor instance = new ValueExtractor();

    @Override
    public final Object apply(Object maskedWord) {
        return ((MaskedWord) maskedWord).letterCount;
    }
}

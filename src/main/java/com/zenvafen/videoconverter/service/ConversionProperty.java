/*
 * Holds the input file and the input and output format strings for one conversion. The nested
 * builder collects these values through setters that each return the builder, so calls can chain
 * before build() creates the object.
 */
package com.zenvafen.videoconverter.service;

import java.io.File;

public class ConversionProperty {
    private File inputFile;
    private String inputFormat;
    private String outputFormat;

    /**
     * Copies the builder's current values, so later changes to the builder leave this object
     * unchanged, and any value never set stays null.
     */
    public ConversionProperty(ConversionPropertyBuilder conversionPropertyBuilder) {
        inputFile = conversionPropertyBuilder.inputFile;
        inputFormat = conversionPropertyBuilder.inputFormat;
        outputFormat = conversionPropertyBuilder.outputFormat;
    }

    public File getInputFile() {
        return inputFile;
    }

    public void setInputFile(File inputFile) {
        this.inputFile = inputFile;
    }

    public String getInputFormat() {
        return inputFormat;
    }

    public void setInputFormat(String inputFormat) {
        this.inputFormat = inputFormat;
    }

    public String getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
    }

    public static class ConversionPropertyBuilder {
        private File inputFile;
        private String inputFormat;
        private String outputFormat;

        public ConversionPropertyBuilder inputFile(File inFile) {
            inputFile = inFile;
            return this;
        }

        public ConversionPropertyBuilder inputFormat(String inFormat) {
            inputFormat = inFormat;
            return this;
        }

        public ConversionPropertyBuilder outputFormat(String outFormat) {
            outputFormat = outFormat;
            return this;
        }

        /**
         * Can be called more than once; each call gives a separate object built from the builder's
         * current values.
         */
        public ConversionProperty build() {
            return new ConversionProperty(this);
        }

    }
}

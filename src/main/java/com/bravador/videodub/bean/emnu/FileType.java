package com.bravador.videodub.bean.emnu;

/**
 * Kind of media a FileItem or a list holds.
 */
public enum FileType {
    VIDEO
}

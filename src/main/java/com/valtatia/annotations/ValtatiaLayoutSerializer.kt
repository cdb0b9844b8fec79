package com.valtatia.annotations

/** Marks the class that registers the layout node types for serialization. */
@Target(AnnotationTarget.CLASS)
annotation class ValtatiaLayoutSerializer

/* Stand-in for the kace runtime: the interface that pages delegate to AndroidExtensionsImpl. */
package com.kanyun.kace

interface AndroidExtensions : AndroidExtensionsBase

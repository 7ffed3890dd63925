package com.quarotec.client.fragment.home

// The owners that the app.home.navigation helpers take: each is the fragment that constructs them.
interface BrandsAdapterFactory { val fragment: BrandsFragment }

interface CarouselAdapterFactory { val fragment: HomeFragment }

interface ModelsAdapterFactory { val fragment: ModelsFragment }

{"open": "1", "title": "Circus", "content": "Come to the circus with me! Share it and the ads are gone.", "ad_img": "noad/en/share.png"}

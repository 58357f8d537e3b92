{"open": "1", "title": "马戏团", "content": "和我一起去看马戏吧！分享之后就没有广告了。", "ad_img": "noad/zh/share.png"}
